/*
 * Holds an application context for recommendation-address requests and reports their results as
 * the Omega event poi_rec_result. Both static methods take the owner instance as an argument.
 */
package td0;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐地址请求的所有者：PoiRecHelper$RecommendPoiCallback 和 PoiRecHelper$RecAddressCallback
 * 从它取得 Context 并上报推荐结果
 */
public class PoiRecHelper {
    private final Context context;

    public PoiRecHelper(Context context) {
        // Keeps the application context instead of the one passed in, so the helper does not keep
        // an Activity reachable.
        this.context = context.getApplicationContext();
    }

    public static Context contextOf(PoiRecHelper owner) {
        return owner.context;
    }

    /**
     * 推荐结果埋点：poi_rec_result
     */
    public static void trackResult(PoiRecHelper owner, String phone, int productId, int errno, int type) {
        // productId, errno and type go into the map as boxed Integer values next to the phone
        // string.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("phone", phone);
        attrs.put("productid", productId);
        attrs.put("errno", errno);
        attrs.put("type", type);
        Omega.trackEvent("poi_rec_result", attrs);
    }
}
