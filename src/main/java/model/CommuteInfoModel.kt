/*
 * Each call turns the CommuteParam into a flat string map, adds the common parameters from
 * AddressParamChecker, and sends the result through the CommuteService proxy bound to
 * HostProvider's primary base URL. The RPC callback is adapted so that a success reaches onSuccess
 * and an IOException reaches onFail.
 */
package model

import android.content.Context
import callback.ResultCallback
import com.didi.sdk.business.api.HostProvider
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import com.sdk.address.util.AddressParamChecker
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import java.io.IOException
import td0.RpcServiceHolder

/**
 * 通勤信息的读取与修改，以及备份服务器开关，发往服务端基础地址（HostProvider）
 */
class CommuteInfoModel(private val context: Context) {
    private val service: CommuteService =
        RpcServiceHolder(context).createProxy(CommuteService::class.java, HostProvider.getInstance().primaryBaseUrl())

    fun getCommuteInfo(param: CommuteParam, callback: ResultCallback<CommuteResult?>) {
        service.getCommuteInfo(params(param), answer(callback))
    }

    fun updateCommuteInfo(param: CommuteParam, callback: ResultCallback<CommuteResult?>) {
        service.updateCommuteInfo(params(param), answer(callback))
    }

    fun syncBackupServer(param: CommuteParam, switchOn: Boolean, callback: ResultCallback<HttpResultBase?>) {
        val params = params(param)
        // The switch is sent as 1 or 0 rather than a boolean, and it overwrites any field of the
        // same name copied from the param.
        params["backup_server_switch"] = if (switchOn) 1 else 0
        service.syncBackupServer(params, answer(callback))
    }

    // 参数里的 null 字段不发送
    private fun params(param: CommuteParam): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        for ((key, value) in GSON.toJsonTree(param).asJsonObject.entrySet()) {
            // Each value is read back as a string, so a number field 5 is sent as "5".
            params[key] = value.asString
        }
        return AddressParamChecker.buildCommonParams(context, params)
    }

    private fun <T> answer(callback: ResultCallback<T?>) = object : RpcService.Callback<T> {
        override fun onSuccess(value: T) {
            callback.onSuccess(value)
        }

        override fun onFailure(exception: IOException) {
            callback.onFail(exception)
        }
    }

    companion object {
        /**
         * A single Gson instance shared by every model for the param conversion.
         */
        private val GSON = Gson()
    }
}
