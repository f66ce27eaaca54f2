package callback

import java.io.IOException

/**
 * 请求结果：服务端的应答，或请求失败（error 为 null 时表示应答不可用）
 */
abstract class ResultCallback<T> {
    abstract fun onSuccess(result: T)

    abstract fun onFail(error: IOException?)
}
