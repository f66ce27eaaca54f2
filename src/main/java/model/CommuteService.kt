/*
 * Declares the three commute calls that the RPC proxy implements. Each takes a flat parameter map
 * and reports asynchronously through an RpcService callback typed to its result.
 */
package model

import com.didichuxing.foundation.rpc.RpcService
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.commute.CommuteResult

/**
 * 通勤接口，每个方法对应服务端的同名路径
 */
interface CommuteService : RpcService {
    fun getCommuteInfo(params: Map<String, Any?>, callback: RpcService.Callback<CommuteResult>)

    fun updateCommuteInfo(params: Map<String, Any?>, callback: RpcService.Callback<CommuteResult>)

    fun syncBackupServer(params: Map<String, Any?>, callback: RpcService.Callback<HttpResultBase>)
}
