/*
 * Holds the request scene and operation type as two read-only values.
 */
package request

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class RequestEnv(
    val scene: RequestScene,
    val operationType: OperationType
)
