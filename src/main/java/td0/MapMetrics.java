/*
 * Accepts a country id, a code and two POI lists and does nothing with them.
 */
package td0;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * 推荐应答带来的国家信息；没有读取方，不保存
 */
public class MapMetrics {

    public static void updateCountry(int id, String code, ArrayList<RpcPoi> recPoiList, ArrayList<RpcPoi> result) {
    }
}
