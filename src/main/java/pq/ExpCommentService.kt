/*
 * Declares two callback-based RPC calls, each taking a map of parameters: one fetches a comment
 * result, the other comment config.
 */
package pq

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface ExpCommentService {
    fun fetchExpCommentResult(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchExpCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
