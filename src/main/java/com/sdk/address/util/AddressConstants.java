/*
 * Shared constants for the address module: remote switch keys, broadcast action strings, numeric
 * type codes, language tags, map-choose source tags and intent or bundle keys. Most are
 * compile-time constants, but typeCodeH, typeCodeK and typeCodeE are plain static fields and can
 * be reassigned at run time.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 地址模块常量
 */
public class AddressConstants {
    /**
     * Both flags are compile-time false, so any branch guarded only by them is removed when
     * compiled.
     */
    public final static boolean flagOne = false;
    public final static boolean flagTwo = false;
    /**
     * SUG接口开关 sug_switch
     */
    public final static String sugSwitch = "sug_switch";
    /**
     * NO_RESULT接口开关 noresult_switch
     */
    public final static String noResultSwitch = "noresult_switch";
    /**
     * 精简版(REC)接口开关 rec_switch
     */
    public final static String recSwitch = "rec_switch";
    /**
     * 搜索记录开关 SEARCH_RECORD_SWITCH
     */
    public final static String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    /**
     * 更新公司地址的广播
     */
    public final static String updateCompanyAddressAction = "sdk_address_update_company_address";
    /**
     * 选择城市的action
     */
    public final static String citySelectedAction = "sdk_address_city_selected_action";
    /**
     * 选择城市的action(内部使用)
     */
    public final static String cityInnerSelectedAction = "sdk_address_city_selected_action_for_inner";
    /**
     * 选择出发地址的action
     */
    public final static String departureSelectedAction = "sdk_address_departure_selected_action";
    /**
     * 选择地址的action
     */
    public final static String addressSelectedAction = "sdk_address_address_selected_action";

    /**
     * Not final, so the value seen by readers can change at run time, and it is not inlined into
     * callers.
     */
    public static int typeCodeH = 1;
    public static int typeCodeK = 2;


    /**
     * typeCodeA, typeCodeD and typeCodeG all equal 1, and typeCodeB, typeCodeC and typeCodeI all
     * equal 2, so the number alone does not tell which of these was meant.
     */
    public static final int typeCodeA = 1;
    public static final int typeCodeB = 2;
    public static final int typeCodeC = 2;
    public static final int typeCodeD = 1;
    /**
     * Mutable like typeCodeH and typeCodeK, and starts at 3.
     */
    public static int typeCodeE = 3;
    public static final int typeCodeG = 1;
    public static final int typeCodeI = 2;

    /**
     * SOURCE retention means the compiler drops this annotation, so it can guide tools and readers
     * but cannot be read by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCodeDef {
    }

    /**
     * 语言
     */
    public static final String langZhCn = "zh-CN";
    /**
     * Locale tag in language-region form, the same form as langZhCn.
     */
    public static final String langEnUs = "en-US";

    /**
     * recType and addrType are short tags that tell the recommendation kind of result from the
     * plain address kind.
     */
    public static final String recType = "rec";
    public static final String addrType = "addr";

    public static final String mapAddress = "map-address";

    /**
     * Each map-choose tag names the screen element that opened the map picker, and is passed under
     * mapChooseTypeParam.
     */
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";

    /**
     * Key for the search entry reached from the top tip content.
     */
    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";

    public static final String mapChooseTypeParam = "map_choose_type_param";

    public static final String mapDestinationModeParam = "map_destination_mode_param";

    /**
     * Broadcast action strings share the sdk_address_ prefix, like the actions declared above.
     */
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";

    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";

    /**
     * Event name for a finished drag on the native map, not a broadcast action.
     */
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";

    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";

    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";

    /**
     * 是否能够进入poi_confirm页面
     */
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    /**
     * Pairs with enterPoiConfirmByAddressPage, but covers the way-point page.
     */
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";

    /**
     * codeKey and addressTypeKey are plain map or bundle key names.
     */
    public static final String codeKey = "code";

    public static final String addressTypeKey = "addressType";
}
