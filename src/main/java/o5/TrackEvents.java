/*
 * Holds the string keys for tracking events as public static final constants, grouped into four
 * nested holder classes: traffic reports, navigation, search and miscellaneous events. None of the
 * classes has state or methods, and callers read the constants directly. Each value is a
 * compile-time constant, so Java copies it into every class that reads it. A changed value
 * therefore reaches callers only after they are recompiled. Any consumer of an event sees the
 * string value, not the field name.
 */
package o5;

public class TrackEvents {
    /**
     * Holds only the exit key for traffic reports. The other traffic_report_ keys are in
     * NaviEvents, so a search for these keys has to cover both classes.
     */
    public static class TrafficReportEvents {
        /**
         * 路况上报退出
         */
        public static final String trafficReportExit = "traffic_report_exit";
    }

    /**
     * The largest group, split by the dashed banner comments into navigation lifecycle keys,
     * function-service start keys and user-operation keys.
     */
    public static class NaviEvents {
        //--------------------------Navi Functional Track event---------------------------------

        /**
         * 开始导航
         */
        public static final String naviFuncStart  = "navi_func_start";

        /**
         * 结束导航
         */
        public static final String naviFuncStop = "navi_func_stop";

        /**
         * One of six keys that share the navi_end_replace_ prefix. The values must stay distinct
         * so that each of these outcomes can be told apart by its string alone.
         */
        public static final String naviEndReplaceSingle = "navi_end_replace_single";

        public static final String naviEndReplaceMultiple  = "navi_end_replace_multiple";

        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";

        /**
         * 引导沿途提示点击确认终点
         */
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";

        /**
         * 引导沿途提示忽略终点
         */
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";

        public static final String naviEndReplaceNull = "navi_end_replace_null";

        //---------------------------Function Service track event--------------------------------

        /**
         * ETA 开始
         */
        public static final String etaFuncStart  = "eta_func_start";

        /**
         * This value and etaFuncStart are separate strings, so the two starts stay separate keys.
         */
        public static final String edaFuncStart = "eda_func_start";

        /**
         * POI下发开始
         */
        public static final String naviPoiFuncStart = "navi_poi_func_start";

        //--------------------------Operation track event---------------------------------------

        /**
         * 切换偏好
         */
        public static final String naviRouteSwitch  = "navi_route_switch";

        public static final String changeRoad = "change_road";

        /**
         * 刷新线路
         */
        public static final String refreshRoad = "refresh_road";


        /**
         * 展示诱导详情
         */
        public static final String naviViewPart = "navi_view_part";

        /**
         * 展示诱导全览
         */
        public static final String naviViewFull = "navi_view_full";

        /**
         * 切换展示模式
         */
        public static final String naviViewSwitch = "navi_view_switch";

        /**
         * 设置语音播报
         */
        public static final String naviBroadcastChange  = "navi_broadcast_change";

        public static final String naviBroadcastNext  = "navi_broadcast_next";

        /**
         * 设置语音静音
         */
        public static final String naviVoiceOff = "navi_voice_off";

        /**
         * 设置语音语音调到最大
         */
        public static final String naviVoiceMax  = "navi_voice_max";

        /**
         * 语音开启
         */
        public static final String naviVoiceOn = "navi_voice_on";

        /**
         * 路况打开
         */
        public static final String naviTrafficOn = "navi_traffic_on";

        /**
         * 路况关闭
         */
        public static final String naviTrafficOff  = "navi_traffic_off";

        /**
         * 切换模式
         */
        public static final String naviModeSwitch  = "navi_mode_switch";

        /**
         * 位置确认点击
         */
        public static final String naviPositionCorrect = "navi_position_correct";

        /**
         * 打开语音播报开关
         */
        public static final String turnOnVoiceSquare  = "turn_on_voice_square";

        /**
         * 播报车辆行驶情况  road_condition_broadcast
         */
        public static final String roadConditionBroadcast = "road_condition_broadcast";

        /**
         * 路况上传请求类型
         */
        public static final String trafficReportRequestType = "traffic_report_request_type";

        /**
         * 路况请求位置
         */
        public static final String trafficReportRequestPosition = "traffic_report_request_position";

        /**
         * 路况上报成功
         */
        public static final String trafficReportSuccess = "traffic_report_success";


    }

    /**
     * Groups the three search keys. Like the other groups, this class serves only as a namespace
     * and is never instantiated here.
     */
    public static class SearchEvents {
        /**
         * POI 搜索接口开始
         */
        public static final String sugFuncStart = "sug_func_start";

        /**
         * 沿途周边推荐开始
         */
        public static final String recFuncStart = "rec_func_star";

        /**
         * 探查搜索开始
         */
        public static final String sugExaFuncStart = "sug_exa_func_start";

    }

    /**
     * A catch-all group. Some of its values, such as exception and ignore, are single plain words
     * rather than prefixed phrases.
     */
    public static class MiscEvents {
        /**
         * 意外
         */
        public static final String exception = "exception";

        /**
         * A separate literal, not the exception key with a suffix added at run time, so the two
         * keys are matched independently.
         */
        public static final String exceptionNetUnavailable = "exception_net_unavailable";

        /**
         * 弹窗按钮点击确定
         */
        public static final String popOptConfirm = "pop_opt_confirm";

        /**
         * 弹窗按钮点击取消
         */
        public static final String popOptCancel = "pop_opt_cancel";

        public static final String chatBroadcast = "chat_broadcast";

        /**
         * 调用显示导航线
         */
        public static final String showNaviLine = "show_navi_line";

        /**
         * 忽略
         */
        public static final String ignore = "ignore";

        /**
         * 亮度采集 调节
         */
        public static final String brightChange = "bright_change";

        /**
         * 音量采集 调节
         */
        public static final String volumeChange = "volume_change";

        /**
         * 地图主题变化
         */
        public static final String mapThemeChange = "map_theme_change";

        /**
         * 地图显示级别变化
         */
        public static final String mapScaleChange = "map_scale_change";

        /**
         * The value is kept exactly as written, and it corresponds one to one with its field name,
         * as in the rest of the class.
         */
        public static final String televiChange = "televi_change";

        /**
         * The last key in the file. A new event is added as another constant of this same form in
         * the group it belongs to.
         */
        public static final String shutdown = "shutdown";
    }
}
