package td0;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * 当前所在国家，取自最近一次推荐应答；应答没有国家时取第一个带基础信息的 poi 的国家
 */
public class MapMetrics {
    public static int countryId;
    public static String countryCode;

    public static synchronized void updateCountry(int id, String code, ArrayList<RpcPoi> recPoiList, ArrayList<RpcPoi> result) {
        if (id == 0 && (code == null || code.isEmpty())) {
            RpcPoi poi = firstWithBaseInfo(recPoiList);
            if (poi == null) {
                poi = firstWithBaseInfo(result);
            }
            if (poi == null) {
                return;
            }
            id = poi.base_info.countryId;
            code = poi.base_info.countryCode;
        }
        countryId = id;
        countryCode = code;
    }

    private static RpcPoi firstWithBaseInfo(ArrayList<RpcPoi> pois) {
        if (pois != null) {
            for (RpcPoi poi : pois) {
                if (poi != null && poi.hasBaseInfo()) {
                    return poi;
                }
            }
        }
        return null;
    }
}
