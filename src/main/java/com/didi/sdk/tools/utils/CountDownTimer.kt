package com.didi.sdk.tools.utils

/**
 * A countdown on the creating thread's looper: onTick every interval, onFinish at the end.
 */
abstract class CountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    android.os.CountDownTimer(millisInFuture, countDownInterval)
