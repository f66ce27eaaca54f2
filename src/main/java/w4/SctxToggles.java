/*
 * Reads feature switches from the Apollo toggle SDK by their string names. Each isXxx method
 * fetches its toggle again on every call and returns allow(), so the result follows whatever state
 * the SDK holds at that moment. getDebugUrlToggle and getTestUrlIp work as a pair: SctxUrls uses
 * the first to decide whether to switch to the test host and the second to pick an extra path
 * segment.
 */
package w4;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class SctxToggles {
    /**
     * 擦除路线开关
     */
    public static final String ERASE_ROUTE_TOGGLE = "android_carpool_sctx_erase_route_toggle";

    /**
     * 路线红绿灯开关
     */
    public static final String ROUTE_TRAFFIC_LIGHT_TOGGLE = "android_psg_sctx_route_traffic_light_toogle";

    /**
     *上报控制
     */
    public static final String COUNT_UPLOAD = "sctx_count_upload";

    /**
     * Same text as the param name that getTestUrlIp passes to getParam.
     */
    public static final String TEST_URL_IP = "test_url_ip";

    public static final String DEBUG_URL_SETTING_TOGGLE = "android_sctx_debug_url_setting_toggle";

    /**
     * 是否展示路况事件的开关。
     */
    public static final String SHOW_TRAFFIC_EVENT_TOGGLE = "android_passenger_show_traffic_event_in_sctx";

    public static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";


    public static IToggle getDebugUrlToggle() {
        return Apollo.getToggle(DEBUG_URL_SETTING_TOGGLE);
    }

    /**
     * 开关开启时，获取 debug 用的测试地址路径；否则返回空串。
     */
    public static String getTestUrlIp(IToggle urlToggle) {
        // A null toggle, or one whose allow() is false, yields an empty string, which buildUrl
        // treats as no extra path segment.
        if (urlToggle == null) {
            return "";
        } else {
            if (urlToggle.allow()) {
                // If the experiment lacks this param, the empty-string default is returned.
                return urlToggle.getExperiment().getParam("test_url_ip", "");
            }
            return "";
        }
    }

    /**
     * Returns true no matter what any toggle says.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * 判断是否启用擦除路线功能。
     *
     * @return 如果启用擦除路线功能，返回 true。
     */
    public static boolean isEraseRouteEnabled() {
        return Apollo.getToggle(ERASE_ROUTE_TOGGLE).allow();
    }

    // 判断是否需要上报

    public static boolean isCountUploadEnabled(){
        return Apollo.getToggle(COUNT_UPLOAD).allow();
    }

    // 判断是否需要展示路况事件
    public static boolean isShowTrafficEventEnabled(){
        return Apollo.getToggle(SHOW_TRAFFIC_EVENT_TOGGLE).allow();
    }

    /**
     * 判断是否启用路线红绿灯功能
     */
    public static boolean isRouteTrafficLightEnabled() {
        return Apollo.getToggle(ROUTE_TRAFFIC_LIGHT_TOGGLE).allow();
    }

}
