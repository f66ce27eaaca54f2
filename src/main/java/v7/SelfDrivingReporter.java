/*
 * Sends self-driving map analytics events through EventTracker. Each static method names an event,
 * attaches zero or more fields with put, and ends with send. The timing methods report one
 * duration under the field "time" as a decimal string. The route-selection methods report user
 * actions, some with click and route id fields. The class keeps no state, so the methods can be
 * called in any order; only reportHomepageStart reads outside data, taking the driver id from the
 * DrivingSdkParams singleton at the moment of the call.
 */
package v7;

import com.didi.nav.driving.sdk.params.DrivingSdkParams;

import l8.EventTracker;

/**
 * 司机端地图日志上报类
 */
public class SelfDrivingReporter {

    /**
     * These PAYLOAD_KEY constants are field names inside events, except
     * PAYLOAD_KEY_MAP_SELFDRIVING_HOMEPAGE_RESULT_SW, which reportHomepageResultSw sends as an
     * event name like the MAP_ constants.
     */
    public static final String PAYLOAD_KEY_CLICK = "click";
    private static final String PAYLOAD_KEY_DRIVER_ID = "driver_id";
    public static final String PAYLOAD_KEY_ROUTE_ID = "route_id";

    public static final String MAP_SELFDRIVING_HOMEPAGE_START = "map_selfdriving_homepage_start";
    // 目的地来源
    private static final String PAYLOAD_KEY_DEST_INPUT_WAY = "dest_input_way";
    // 批量线路参数名
    public static final String MAP_SELFDRIVING_ROUTESELECTION_ROUTE = "map_selfdriving_routeselection_route";
    // 线路规划失败事件
    public static final String MAP_SELFDRIVING_ROUTESELECTION_SW = "map_selfdriving_routeselection_sw";
    // 刷新规划线路按钮点击事件
    public static final String MAP_SELFDRIVING_ROUTESELECTION_RENEW = "map_selfdriving_routeselection_renew";
    // 点击预览线路规划按钮
    public static final String PAYLOAD_KEY_MAP_SELFDRIVING_HOMEPAGE_RESULT_SW = "map_selfdriving_homepage_result_sw";

    public static final String MAP_SELFDRIVING_RESULT_ROUTESELECTION_CK = "map_selfdriving_result_routeselection_ck";
    // 司机点击清除本地线路事件埋点
    public static final String MAP_SELFDRIVING_ROUTESELECTION_RESET = "map_selfdriving_routeselection_reset";
    // 司机点击返回按钮事件埋点
    public static final String MAP_SELFDRIVING_ROUTESELECTION_BACK = "map_selfdriving_routeselection_back";
    // 司机从localsearch页点击自驾规划线路事件埋点
    public static final String MAP_SELFDRIVING_ROUTESELECTION_SEARCH = "map_selfdriving_routeselection_search";

    // 司机点击条件按钮埋点
    public static final String MAP_SELFDRIVING_ROUTESELECTION_CONDITION = "map_selfdriving_routeselection_condition";

    public static final String PAYLOAD_KEY_SOURCE = "source";

    /**
     * The cost is converted with String.valueOf, so 1250 is sent as the text "1250"; the unit is
     * whatever the caller measured.
     */
    public static void reportSelfNavMainTime(long costTime) {
        EventTracker.event("selfNavMainTime")
                .put("time", String.valueOf(costTime))
                .send();
    }

    public static void reportSelfNavAllTime(long costTime) {
        EventTracker.event("selfNavAllTime")
                .put("time", String.valueOf(costTime))
                .send();
    }

    public static void reportSelfDrivingMainTime(long costTime) {
        EventTracker.event("selfDrivingMainTime")
                .put("time", String.valueOf(costTime))
                .send();
    }

    // 一键换乘多路线耗时
    public static void reportMultiRoutesMainTime(long costTime) {
        EventTracker.event("multiRoutesMainTime")
                .put("time", String.valueOf(costTime))
                .send();
    }

    // 多路线总耗时
    public static void reportMultiRoutesAllTime(long costTime) {
        EventTracker.event("multiRoutesAllTime")
                .put("time", String.valueOf(costTime))
                .send();
    }

    // 首页点击地图上马克点、自驾气泡或点击地图上马克点弹窗中操作按钮进入结果页
    public static void reportResultRouteSelectionCk() {
        // Like the other no-argument reporters, this sends only the event name with no fields.
        EventTracker.event(MAP_SELFDRIVING_RESULT_ROUTESELECTION_CK).send();
    }

    // 点击预览线路规划按钮
    public static void reportHomepageResultSw() {
        EventTracker.event(PAYLOAD_KEY_MAP_SELFDRIVING_HOMEPAGE_RESULT_SW).send();
    }

    // 用户点击线路事件
    public static void reportRouteSelectionRoute(final String click, final String route_id) {
        // The click label and route id are passed through unchecked, so null or empty values go
        // out exactly as given.
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_ROUTE)
                .put(PAYLOAD_KEY_CLICK, click)
                .put(PAYLOAD_KEY_ROUTE_ID, route_id)
                .send();
    }

    // 用户点击线路事件
    public static void reportRouteSelectionRouteOther(final String other, final String route_id) {
        // Sends the same event name and field names as reportRouteSelectionRoute; the other
        // argument goes under the click field.
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_ROUTE)
                .put(PAYLOAD_KEY_CLICK, other)
                .put(PAYLOAD_KEY_ROUTE_ID, route_id)
                .send();
    }

    // 一键换乘规划失败事件
    public static void reportRouteSelectionSw() {
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_SW).send();
    }

    // 点击刷新规划线路按钮事件
    public static void reportRouteSelectionRenew() {
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_RENEW).send();
    }

    // 大单 首页 起点终点初始化，规划路线引导的页面 打点
    public static void reportHomepageStart(int type, String source) {
        // The driver id is fetched from DrivingSdkParams on every call, so it is the id held at
        // send time. dest_input_way is put as an int, while source is put as a string.
        EventTracker.event(MAP_SELFDRIVING_HOMEPAGE_START)
                .put(PAYLOAD_KEY_DRIVER_ID, DrivingSdkParams.getInstance()
                        .getDriverId())
                .put(PAYLOAD_KEY_DEST_INPUT_WAY, type)
                .put(PAYLOAD_KEY_SOURCE, source)
                .send();
    }

    // 司机点击清除本地线路
    public static void reportRouteSelectionReset() {
        // These four methods each send a bare event for one route-selection button: reset, back,
        // search entry and condition.
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_RESET).send();
    }

    // 点击返回按钮
    public static void reportRouteSelectionBack() {
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_BACK).send();
    }

    // 司机从localsearch页点击自驾规划线路
    public static void reportRouteSelectionSearch() {
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_SEARCH).send();
    }

    // 点击条件按钮
    public static void reportRouteSelectionCondition() {
        EventTracker.event(MAP_SELFDRIVING_ROUTESELECTION_CONDITION).send();
    }
}
