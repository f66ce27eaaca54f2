/*
 * Builds analytics events for the home screen and its cards, side bar, marketing resources and
 * messages, and hands each one to the ReportSdk singleton. Every method adds the shared prefix to
 * a fixed event name and fills a parameter map from its arguments, so callers only supply the
 * values. Some methods also read state at report time, such as the driver's online status.
 * getPageName is the one method that returns a value: it asks several business services in turn to
 * name a Fragment, so callers can pass the result into page parameters. The object holds no
 * mutable state.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import extrapage.ExtraPageBusinessService
import homeside.HomeSidePage
import primarypage.PrimaryPageBusinessService
import secondarypage.SecondaryPageBusinessService

object HomeLogger {


    /**
     * 统计事件ID前缀
     */
    private const val EVENT_ID_PREFIX = "hh_"


    /**
     * 所在页
     */
    const val PAGE_TYPE_HOME = "home"
    /**
     * Last-resort result of getPageName when no resolver names the Fragment and it is not a
     * HomeSidePage.
     */
    private const val PAGE_TYPE_UNKNOWN = "unknown"
    private const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"


    /**
     * Possible values for the bt_type parameter of logMktResourceCk; its default of 1 equals this
     * value.
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1
    const val RESOURCE_BT_TYPE_X_CLOSE = 2



    fun logHomeOnlineSw(page: String) {
        val params = HashMap<String, Any>()

        params["page"] = page

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_online_sw", params)
    }

    /**
     * isShowMkt is sent unchanged under "is_show_mkt"; its meaning comes from the caller.
     */
    fun logHomeOnlineClick(page: String, isShowMkt: Int) {
        val params = HashMap<String, Any>()

        params["page"] = page
        params["is_show_mkt"] = isShowMkt

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_online_ck", params)
    }

    fun logHomeOfflineSw(page: String) {
        val params = HashMap<String, Any>()

        params["page"] = page

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_offline_sw", params)
    }

    fun logHomeOfflineCk(page: String) {
        val params = HashMap<String, Any>()

        params["page"] = page

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_offline_ck", params)
    }


    fun logTouchPopupCk() {
        // Uses the report overload without a parameter map, unlike the choose-order methods below,
        // which pass an empty map.
        ReportSdk.getInstance().report( EVENT_ID_PREFIX + "home_touch_pupop_ck")
    }


    fun logTouchPopupSw() {
        ReportSdk.getInstance().report( EVENT_ID_PREFIX + "home_touch_pupop_sw")
    }


    fun logChooseOrderClick() {
        val params = HashMap<String, Any>()
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_choose_order_ck", params)
    }

    fun logChooseOrderShow() {
        val params = HashMap<String, Any>()
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_choose_order_sw", params)
    }

    /**
     * 红包弹窗专享点击
     */
    fun logRedPacketPopupClick(isReward: Int, btTxt: String) {
        val params = HashMap<String, Any>()
        params["is_reward"] = isReward
        params["bt_txt"] = btTxt
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_red_packet_popup_ck", params)
    }

    /**
     * 红包弹窗专享曝光
     */
    fun logRedPacketPopupShow(isReward: Int) {
        val params = HashMap<String, Any>()
        params["is_reward"] = isReward
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_red_packet_popup_sw", params)
    }

    /**
     * 异常卡片曝光：针对首页异常卡片
     */
    fun logHomeErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        // is_home is always 1 here, and the click event below leaves it out. dri_status is read
        // from OnlineStateBusinessService when the event is sent, not when the card appeared: 1 if
        // online, else 0.
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "home_error_card_sw",
            hashMapOf<String, Any>(
                "is_home" to 1,
                "detect_type" to detectType,
                "error_type" to errorType,
                "dispatch_id" to dispatchId,


                "title" to unfoldTitle,
                "dri_status" to if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0
            )
        )
    }

    /**
     * 异常卡片点击：针对首页异常卡片
     */
    fun logHomeErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "home_error_card_ck",
            hashMapOf<String, Any>(
                "detect_type" to detectType,
                "error_type" to errorType,
                "bt_txt" to btnTxt,
                "dispatch_id" to dispatchId,


                "title" to unfoldTitle,
                "dri_status" to if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0
            )
        )
    }


    fun logFeeAppealCardSw(txt: String?) {
        // The map allows null values, so a null txt is still stored under "txt" as a null entry,
        // not left out.
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "home_feeappeal_card_sw", params)
    }

    fun logFeeAppealCardClick(txt: String?) {
        val params = HashMap<String, Any?>()
        params["txt"] = txt
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "home_feeappeal_card_ck", params)
    }

    fun logPredispatchBtClick(driType: Int?, hasRight: Int?) {
        val params = HashMap<String, Any?>()
        params["dri_type"] = driType
        // hasRight is reported under the key "status", not under its own name.
        params["status"] = hasRight
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "home_predispatch_bt_ck", params)
    }

    /**
     * 点击超级爆单点击按钮底部btn
     */
    fun logBoomOrderBottomBtClick(
        btTxt: String,
        boomDate: String,
        boomRange: String
    ) {
        val params = HashMap<String, Any>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "boom_order_bottombt_ck",
            params
        )
    }

    /**
     * 展示超级爆单卡列表底部按钮
     */
    fun logBoomOrderBottomBtSw(
        btTxt: String,
        boomDate: String,
        boomRange: String
    ) {
        val params = HashMap<String, Any>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "boom_order_bottombt_sw",
            params
        )
    }

    /**
     * 超级爆单卡列表上的"全部领取"
     */
    fun logRewardAllClick(actName: String?) {
        val params = HashMap<String, Any?>()
        params["act_name"] = actName
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "home_rewardall_ck",
            params
        )
    }

    /**
     * 超级爆单卡点击
     */
    fun logBoomOrderCardClick(
        rightName: String?,
        actId: String?,
        boomDate: String,
        boomRange: String
    ) {
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "boom_order_card_ck",
            params
        )
    }

    /**
     * 超级爆单卡曝光
     */
    fun logBoomOrderCardSw(
        rightName: String?,
        actId: String?,
        boomDate: String,
        boomRange: String
    ) {
        val params = HashMap<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "boom_order_card_sw",
            params
        )
    }

    @JvmStatic
    fun logMktResourceCk(logData: Map<String, Any?>?, title: String?, btType: Int? = 1) {
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        params["bt_type"] = btType
        // logData is merged after title and bt_type, so its entries win on a key clash. For
        // example, logData {"title": "A"} with title "B" reports "A". A null or empty logData is
        // skipped.
        if (!logData.isNullOrEmpty()) {
            params.putAll(logData)
        }
        ReportSdk.getInstance()
            .report(
                EVENT_ID_PREFIX + "mkt_resource_ck", params
            )
    }


    fun logBottomComSw(styleType: Int) {
        val params = HashMap<String, Any>()
        params["style_type"] = styleType
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "home_bottom_com_sw", params)
    }


    /**
     * Unlike most methods here, a null argument leaves its key out of the map, because this map
     * cannot hold null values.
     */
    fun logMsgItemClick(page: String?, statisticsContent: String?) {
        val params = HashMap<String, Any>()
        page?.also {
            params["page"] = it
        }
        statisticsContent?.also {
            params["statistics_content"] = it
        }
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "msg_item_ck", params)
    }


    /**
     * 依次通过各业务解析 Fragment 对应的页面名
     */
    @JvmStatic
    fun getPageName(fragment: Fragment?): String? {
        // The Fragment, which may be null, is passed as is to each resolver; how each one treats
        // null is up to that service.
        var pageName = BroadOrderBusinessService.getInstance().pageResolver.getPageName(fragment)
        if (pageName == null) {
            pageName = PrimaryPageBusinessService.getInstance().pageResolver.getPageName(fragment)
        }
        if (pageName == null) {
            pageName = SecondaryPageBusinessService.getInstance().pageResolver.getPageName(fragment)
        }
        if (pageName == null) {
            pageName = OrderSelectorApi.getInstance().pageResolver.getPageName(fragment)
        }
        if (pageName == null) {
            pageName = ExtraPageBusinessService.getInstance().pageResolver.getPageName(fragment)
        }
        if (pageName == null) {
            pageName = SchemeRouter.getInstance().getPageName(fragment)
        }
        // This fallback means the method never returns null despite its String? type. A null
        // fragment that no resolver names is not a HomeSidePage, so it gives "unknown".
        if (pageName == null) {
            pageName = if (fragment is HomeSidePage) {
                PAGE_TYPE_HOME_SIDE_PAGE
            } else {
                PAGE_TYPE_UNKNOWN
            }
        }
        return pageName
    }
    @JvmStatic
    fun logSidebarItemClick(item_id: String?) {
        val params = HashMap<String, Any?>()
        params["item_id"] = item_id
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "sidebar_item_ck", params)
    }
    @JvmStatic
    fun logSidebarPageSw(page: String?) {
        val params = HashMap<String, Any?>()
        params["page"] = page
        ReportSdk.getInstance()
            .report(EVENT_ID_PREFIX + "sidebar_pg_sw", params)
    }
    @JvmStatic
    fun logMktResourceSw(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        params["uid"] = uid
        params["city_id"] = cityId
        if (!logData.isNullOrEmpty()) {
            params.putAll(logData)
        }
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "mkt_resource_sw", params)
    }

    /**
     * 首页
     */
    fun logHomeScanIconSw() {
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_scan_icon_sw")
    }

    fun logHomeScanIconClick() {
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_scan_icon_ck")
    }

    fun logHomePersonalClick() {
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_personal_ck")
    }

    fun logHomeMsgClick() {
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_msg_ck")
    }

    fun logDashboardIconClick() {
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
    }

    fun logDashboardIconShow(dashboardName: String) {
        val params = HashMap<String, Any>()
        params["dashboard_name"] = dashboardName
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_dashboard_icon_sw", params)
    }

    fun logMsgPushCk(title: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "msg_push_ck", params)
    }

    /**
     * log_data can overwrite resource_name and failure_reason, because it is merged after them;
     * only a null map is skipped, and an empty one adds nothing.
     */
    fun logMktResourceFailSw(resName: String, reason: Int, log_data: Map<String, Any>?) {
        val params = HashMap<String, Any>()
        params["resource_name"] = resName
        params["failure_reason"] = reason
        if (log_data != null) {
            params.putAll(log_data)
        }
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "mkt_resource_fail_sw", params)
    }

    fun logDataItemClick(title: String) {
        // Uses a read-only map rather than a HashMap; the title is always sent under "data_item".
        ReportSdk.getInstance().report(
            EVENT_ID_PREFIX + "home_dataitem_ck",
            mapOf("data_item" to title)
        )
    }

    fun logMainPageLoadSuccessSw() {
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "main_page_load_success_sw")
    }

    /**
     * 成长卡片
     */
    fun logGrowupCardSw(identity: String?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()

        params["identity"] = identity
        if (isNewVersion != null && isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_card_sw", params)
    }

    /**
     * Same rule as logGrowupCardSw: is_new_version is added only when it equals 1. openType and
     * identity are always stored, null included.
     */
    fun logGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()

        if (isNewVersion != null && isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }

        params["identity"] = identity
        params["open_type"] = openType

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_card_todetail_ck", params)
    }

    /**
     * Same parameter layout as logGrowupCardToDetailClick, with only the event name changed.
     */
    fun logGrowupCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params = HashMap<String, Any?>()

        if (isNewVersion != null && isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }

        params["identity"] = identity
        params["open_type"] = openType

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", params)
    }

    fun logGrowupCardTagClick(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()

        params["identity"] = identity
        params["tag"] = tag

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_card_tag_ck", params)
    }

    fun logGrowupCardTagSw(identity: String?, tag: String?) {
        val params = HashMap<String, Any?>()

        params["identity"] = identity
        params["tag"] = tag

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_card_tag_sw", params)
    }

    fun logHomeOrderFilterClick() {
        // The page is fixed to PAGE_TYPE_HOME, so this event cannot be reported for another page.
        val params = HashMap<String, Any>()
        params["page"] = PAGE_TYPE_HOME
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "home_orderfilter_ck", params)
    }

    fun logGrowupMsgClick(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_msg_ck", params)
    }

    fun logGrowupMsgSw(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title
        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "growup_msg_sw", params)
    }

    /**
     * Pairs with logMsgPushCk. Both store title even when it is null.
     */
    fun logMsgPushSw(title: String?) {
        val params = HashMap<String, Any?>()
        params["title"] = title

        ReportSdk.getInstance().report(EVENT_ID_PREFIX + "msg_push_sw", params)
    }

}
