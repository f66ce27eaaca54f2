/*
 * One shared instance whose methods all synchronize on it. loadRecPois answers through the
 * callback at once on the caller's thread. The save methods only overwrite lastRequest and ignore
 * supportHistory.
 */
package poistore;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import poiutil.ParamConverter;

/**
 * 服务端不支持历史记录时，本地保存每个用户、地址类型和城市最近一次的推荐列表；
 * 新的推荐为空时，用保存的列表作答。另记下最近一次成功的请求。
 */
public class RecPoiStore {
    private static final RecPoiStore INSTANCE = new RecPoiStore();

    private final Map<String, ArrayList<RpcPoi>> recPois = new HashMap<>();
    /**
     * 最近一次成功的请求（ParamConverter 的 key）
     */
    public String lastRequest;

    public static RecPoiStore getInstance() {
        return INSTANCE;
    }

    public synchronized void loadRecPois(ArrayList<RpcPoi> poiList, int cityId, int addressType, String userKey, PoiListCallback callback) {
        // Example: user "u1", type 3 and city 1 give "u1_3_1"; a null userKey becomes "null_3_1".
        String key = userKey + "_" + addressType + "_" + cityId;
        ArrayList<RpcPoi> result = poiList;
        if (poiList != null && !poiList.isEmpty()) {
            // A copy is saved, so later changes to the caller's list leave it untouched.
            recPois.put(key, new ArrayList<>(poiList));
        } else if (recPois.containsKey(key)) {
            result = new ArrayList<>(recPois.get(key));
        }
        callback.onPoiList(result);
    }

    public synchronized void saveAddressRequest(AddressParam addressParam, boolean supportHistory) {
        lastRequest = ParamConverter.fromAddressParam(addressParam);
    }

    public synchronized void saveSelectRequest(PoiSelectParam selectParam, boolean supportHistory) {
        lastRequest = ParamConverter.fromSelectParam(selectParam);
    }

    public interface PoiListCallback {
        void onPoiList(ArrayList<RpcPoi> poiList);
    }
}
