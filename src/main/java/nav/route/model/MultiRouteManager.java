/*
 * Declares how several planned routes are handled: reacting to a tap on a route line, listing
 * current route IDs, and registering one callback.
 */
package nav.route.model;

import java.util.List;

public interface MultiRouteManager {

    /**
     * 点击地图上某条路线的响应
     *
     * @param clickedMapLineId 点击的路线ID
     * @param lineIndex        路线索引
     */
    void clickMapLine(long clickedMapLineId, int lineIndex);

    /**
     * 获取当前已经规划好的路线ID
     */
    List<Long> getAllRouteIds();

    /**
     * The callback's only method, onChanged, carries no details, so listeners must re-query state
     * such as getAllRouteIds.
     */
    void setOnMultiRouteCallback(MultiRouteCallback callback);

    /**
     * 多路线的回调监听
     */
    interface MultiRouteCallback {

        void onChanged();
    }
}
