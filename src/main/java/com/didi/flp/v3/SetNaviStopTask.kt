/*
 * Runnable that passes a navigation-stop integer unchanged to native code.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class SetNaviStopTask(private val stop: Int) : Runnable {
    override fun run() {
        JniUtils.setNaviStop(stop)
    }
}
