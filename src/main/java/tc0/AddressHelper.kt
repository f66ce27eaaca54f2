/*
 * Helper singleton for the address picker: two methods post in-process broadcasts through
 * LocalBroadcastManager, one maps an entrance type to a source tag, and one turns either a dragged
 * map location or a search result into a CommonAddressResult. The methods share no state and can
 * be called in any order. The broadcast action strings and extra keys are the contract with
 * whatever receivers register for them, so changing them here alone breaks delivery.
 */
package tc0

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.didi.common.map.model.LatLng
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.ContentAndColor
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.RpcPoiExtendInfo
import com.sdk.poibase.model.common.RpcCommonPoi
import com.sdk.poibase.model.startpoint.StartBottomCardInfo
import com.sdk.poibase.model.startpoint.StartBubbleInfo

import ni0.Keep2

object  AddressHelper{
    // 发送修改公司或者家的广播
    @Keep2
    @JvmStatic
    fun sendUpdateCompanyAddress(mContext: Context, type: Int, address: RpcCommonPoi?) {
        // Only receivers registered with the same LocalBroadcastManager for this action get it,
        // and they read the extras back under the keys "addressType" and "addr"; the poi may be
        // null.
        val it = Intent()
        it.action = "sdk_address_update_company_address"
        it.putExtra("addressType", type)
        it.putExtra("addr", address)
        LocalBroadcastManager.getInstance(mContext.applicationContext).sendBroadcast(it)
    }

    // 获取sourcetag
    @Keep2
    @JvmStatic
    fun getSourceTag(entranceType: String?, mPoiSelectParam: PoiSelectParam<*, *>): String {
        // A null entrance type, or any entrance type not listed in the when below, yields an empty
        // tag.
        var sourceTag = ""
        if (entranceType == null) {
            return sourceTag
        }

        when (entranceType) {
            "rec_map_choose_t" -> sourceTag = "rec_poi"
            "sug_map_choose_t" -> sourceTag = "sug_poi"
            "sug_bottom_map_choose_t", "top_tab_map_choose_t" -> {
                // For the two map-choose entrances a default end pair wins. For example,
                // "top_tab_map_choose_t" gives "default" when the pair is default and
                // "rec_tab_head" otherwise, while "sug_bottom_map_choose_t" gives "sug_list_tail"
                // when the pair is not default.
                val endPoiAddressPair = mPoiSelectParam.endPoiAddressPair
                if (endPoiAddressPair != null && endPoiAddressPair!!.isDefault()) {
                    sourceTag = "default"
                } else if ("top_tab_map_choose_t".equals(
                        entranceType,
                        ignoreCase = true
                    )
                ) {
                    sourceTag = "rec_tab_head"
                } else {
                    sourceTag = "sug_list_tail"
                }
            }
        }

        return sourceTag
    }

    // 构建地址结果
    @Keep2
    @JvmStatic
    fun buildAddressResult(mContext: Context, isDrag: Boolean, latLng: LatLng, op: String, sugPoi: RpcPoi?): CommonAddressResult? {
        var result: CommonAddressResult? = null
        // This localized destination text becomes the display name, address and full address of
        // the drag placeholder, and the result's display name.
        val dropOffPositionName = mContext.resources.getString(R.string.poi_one_address_confirm_destination_bubble_end_text)
        if (isDrag) {
            // In the drag case a placeholder poi is built at the dragged coordinates with city id
            // -1 and poi id "rgeo_default". For example, op "drag" gives srctag
            // "android_default_drag".
            val reverseGeoSearchResult = RpcPoiBaseInfo()
            reverseGeoSearchResult.displayname = dropOffPositionName
            reverseGeoSearchResult.address = dropOffPositionName
            reverseGeoSearchResult.addressAll = dropOffPositionName
            reverseGeoSearchResult.city_id = -1
            reverseGeoSearchResult.city_name =
                mContext.resources.getString(R.string.poi_one_address_select_city_default_name)
            reverseGeoSearchResult.poi_id = "rgeo_default"
            reverseGeoSearchResult.srctag = "android_default_$op"
            reverseGeoSearchResult.lat = latLng.latitude
            reverseGeoSearchResult.lng = latLng.longitude
            reverseGeoSearchResult.coordinate_type = "gcj02"

            // The bubble-top and card-top texts come from string resources, so the placeholder
            // shows fixed text whatever the coordinates are.
            val rpcPoi = RpcPoi()
            rpcPoi.base_info = reverseGeoSearchResult
            rpcPoi.extend_info = RpcPoiExtendInfo()
            rpcPoi.extend_info.dropOffBubbleInfo = StartBubbleInfo()
            rpcPoi.extend_info.dropOffBubbleInfo.bubbleTop = ContentAndColor()
            rpcPoi.extend_info.dropOffBubbleInfo.bubbleTop.content =
                mContext.resources.getString(R.string.poi_one_address_select_destination_end_text)

            rpcPoi.extend_info.dropOffCardInfo = StartBottomCardInfo()
            rpcPoi.extend_info.dropOffCardInfo.cardTop = ContentAndColor()
            rpcPoi.extend_info.dropOffCardInfo.cardTop.content =
                mContext.resources.getString(R.string.search_drag_failed_top_content)

            result = CommonAddressResult(rpcPoi, false, dropOffPositionName)

        } else if (sugPoi != null) {
            // 使用搜索结果
            result = CommonAddressResult(sugPoi, false, "")
            // This replaces any extend_info the search poi already had, so the caller's object is
            // changed. The bubble-top text becomes the poi's own display name.
            sugPoi.extend_info = RpcPoiExtendInfo()
            val baseInfo = sugPoi.base_info
            sugPoi.extend_info.dropOffBubbleInfo = StartBubbleInfo()
            sugPoi.extend_info.dropOffBubbleInfo.bubbleTop = ContentAndColor()
            sugPoi.extend_info.dropOffBubbleInfo.bubbleTop.content = baseInfo.displayname
            result.setDisplayName(baseInfo.displayname)
            sugPoi.extend_info.dropOffCardInfo = StartBottomCardInfo()
            sugPoi.extend_info.dropOffCardInfo.cardBottom = ContentAndColor()
            sugPoi.extend_info.dropOffCardInfo.cardBottom.content =
                mContext.resources.getString(R.string.search_select_failed_top_content)
            result.setType("none")
            result.setRpcPoi(sugPoi)
        }

        // The result is null when not dragging and no search poi is given. Otherwise an empty
        // source tag falls back to op and an empty type falls back to "none".
        result?.let {
            if (TextUtils.isEmpty(it.getSrcTag())) {
                it.setSrcTag(op)
            }

            if (TextUtils.isEmpty(it.getType())) {
                it.setType("none")
            }
        }
        return result
    }

    // 发送关闭Sug页面的广播
    @Keep2
    @JvmStatic
    fun sendFinishSugActivity(mContext: Context) {
        // The intent carries no extras; every receiver registered for this action gets it.
        val it = Intent()
        it.action = "sdk_address_finish_sug_activity"
        LocalBroadcastManager.getInstance(mContext.applicationContext).sendBroadcast(it)
    }


}
