/*
 * Both request types yield the same key shape. Example: type 1, product 7 and phone 123 give
 * "1_7_123", and a null phone gives "1_7_null".
 */
package poiutil;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

/**
 * 把请求参数变成缓存用的 key：地址类型_产品线_用户
 */
public class ParamConverter {
    public static String fromAddressParam(AddressParam addressParam) {
        return addressParam.addressType + "_" + addressParam.productid + "_" + addressParam.getPhoneNum();
    }

    public static String fromSelectParam(PoiSelectParam selectParam) {
        return selectParam.addressType + "_" + selectParam.productid + "_" + selectParam.getPhoneNum();
    }
}
