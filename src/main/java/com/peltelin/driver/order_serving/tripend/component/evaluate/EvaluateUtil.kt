/*
 * Reports an evaluation option state to ServingOmegaUtil as a binary value.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil

class EvaluateUtil {

    companion object {

        @JvmStatic
        fun reportOptionState(optionState: Int) {
            // Only 1 maps to 1; any other state, such as 0, 2 or -1, is reported as 0.
            val value: Int = when (optionState) {
                1 -> {
                    1
                }
                else -> {
                    0
                }
            }
            ServingOmegaUtil.trackEvaluateState(value)
        }
    }
}
