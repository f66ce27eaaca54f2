/*
 * Runnable that passes an order-stage integer unchanged to native code.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class SetOrderStageTask(private val stage: Int) : Runnable {
    override fun run() {
        JniUtils.setOrderStage(stage)
    }
}
