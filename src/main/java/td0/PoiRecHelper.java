package td0;

import android.content.Context;

import com.didi.sdk.business.api.HostProvider;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.address.util.AddressParamChecker;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.HashMap;
import java.util.Map;

import poicallback.RecSugCallback;

/**
 * 推荐地址请求：选点页（recommend）和地址页（recAddress），应答由 PoiRecHelper$RecommendPoiCallback
 * 和 PoiRecHelper$RecAddressCallback 处理
 */
public class PoiRecHelper {
    private final Context context;

    public PoiRecHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Context contextOf(PoiRecHelper owner) {
        return owner.context;
    }

    /**
     * 推荐结果埋点：poi_rec_result
     */
    public static void trackResult(PoiRecHelper owner, String phone, int productId, int errno, int type) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("phone", phone);
        attrs.put("productid", productId);
        attrs.put("errno", errno);
        attrs.put("type", type);
        Omega.trackEvent("poi_rec_result", attrs);
    }

    public void recommend(PoiSelectParam selectParam, RecSugCallback callback) {
        HashMap<String, Object> params = params(selectParam.addressType, selectParam.productid, selectParam.phoneNum);
        service().recommend(params, new PoiRecHelper$RecommendPoiCallback(this, selectParam, callback));
    }

    public void recAddress(AddressParam addressParam, RecSugCallback callback) {
        HashMap<String, Object> params = params(addressParam.addressType, addressParam.productid, addressParam.hundredonemihaqqz());
        if (addressParam.getUserInfoCallback != null) {
            params.put("token", addressParam.getUserInfoCallback.getToken());
        }
        service().recAddress(params, new PoiRecHelper$RecAddressCallback(this, addressParam, callback));
    }

    private HashMap<String, Object> params(int addressType, int productId, String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("addressType", addressType);
        params.put("productid", productId);
        if (phone != null) {
            params.put("phone", phone);
        }
        return AddressParamChecker.buildCommonParams(context, params);
    }

    private PoiRecService service() {
        return new RpcServiceHolder(context).createProxy(PoiRecService.class, HostProvider.getInstance().primaryBaseUrl());
    }

    /**
     * 推荐接口，方法名即服务端路径
     */
    public interface PoiRecService extends RpcService {
        void recommend(Map<String, Object> params, RpcService.Callback<RpcRecSug> callback);

        void recAddress(Map<String, Object> params, RpcService.Callback<RpcRecSug> callback);
    }
}
