/*
 * Reads remote feature toggles by name through Apollo.getToggle, querying on every call with
 * nothing cached. The NAVI_START_VOICE_NEW toggle also carries speak and timeout parameters, read
 * only while it allows; otherwise the fixed 0 and 600000 are returned. getAnchorpointUploadVersion
 * returns the constant 1 with no lookup.
 */
package o6;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class FeatureToggles {

    public static final String UPLOAD_DRIVER_STATUS_USE_PUSH = "android_upload_driver_status_use_push";

    /**
     * 锚点上报开关
     */
    public static boolean isAnchorpointUploadEnabled() {
        return Apollo.getToggle(ANCHORPOINT_UPLOAD_TOGGLE).allow();
    }

    public static final String ANCHORPOINT_UPLOAD_TOGGLE = "driver_android_anchorpoint_upload_toggle";

    /**
     * 使用的锚点上报版本，固定为1
     */
    public static int getAnchorpointUploadVersion() {
        return 1;
    }

    /**
     * 新播报开关中的speak参数，开关关闭时为0
     */
    public static int getVoiceSpeakMode() {
        final IToggle toggle = Apollo.getToggle(NAVI_START_VOICE_NEW);
        if (toggle.allow()) {
            // The second argument is the value used when the parameter is absent.
            return toggle.getExperiment().getParam("speak", 0);
        }
        return 0;
    }

    /**
     * 是否使用push上报司机状态
     */
    public static boolean isUploadStatusUsePushEnabled() {
        return Apollo.getToggle(UPLOAD_DRIVER_STATUS_USE_PUSH).allow();
    }

    public static final String NAVI_START_VOICE_NEW = "navi_start_voice_new";

    /**
     * 打开导航开启新播报管控
     */
    public static boolean isNaviVoiceNewEnabled(){
        final IToggle toggle = Apollo.getToggle(NAVI_START_VOICE_NEW);
        return toggle.allow();
    }

    /**
     * 新播报开关中的timeout参数，默认600000
     */
    public static int getVoiceTimeoutMillis(){
        final IToggle toggle = Apollo.getToggle(NAVI_START_VOICE_NEW);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam("timeout", 600000);
        }
        return 600000;
    }

}
