/*
 * Builds and sends POST requests for travel endpoints, each one named by a request key and set to
 * thread type MAIN. Every method builds a NetParam from its arguments and sometimes adds position
 * and city from LocationProvider. It then passes the param and the caller's callback to the shared
 * NetRequestManager and returns whatever sendRequest returns. Four methods use the primary base
 * URL, and only inviteDetail uses the secondary one. The class holds no state, so its methods can
 * be called in any order.
 */
package rk

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

class SfcRequestApi {

    fun travelDetail(
        travelId: String?, oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // The ids are forwarded as received, with no null or empty checks in this method.
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().primaryBaseUrl())
            .setRequestKey("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        // The untyped result of sendRequest is returned as-is, while the response itself goes to
        // the callback typed as SFCTravelDetailResponse.
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }

    fun changeRoute(
        travelId: String?, oid: String?, chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().primaryBaseUrl())
            .setRequestKey("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }

    fun beginTravel(
        travelId: String?, confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().primaryBaseUrl())
            .setRequestKey("dBeginTravel")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("mic_status", if (AudioRecordService.getInstance().isMicEnabled()) 1 else 0)
            .addParam("confirm_travel", confirmTravelFlag)
            .addParam("lat", LocationProvider.getInstance().latitude())
            .addParam("lng", LocationProvider.getInstance().longitude())
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }

    fun queryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        // This request sends the position but, unlike beginTravel and inviteDetail, no city_id.
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().primaryBaseUrl())
            .setRequestKey("dQueryRoute")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("lat", LocationProvider.getInstance().latitude())
            .addParam("lng", LocationProvider.getInstance().longitude())
            .build()
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }

    fun inviteDetail(
        travelId: String?, oid: String?, recallTicket: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // It is the only request on the secondary base URL, and it shares SFCTravelDetailResponse
        // as its response type with travelDetail.
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().secondaryBaseUrl())
            .setRequestKey("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", recallTicket)
            .addParam("lat", LocationProvider.getInstance().latitude())
            .addParam("lng", LocationProvider.getInstance().longitude())
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }
}
