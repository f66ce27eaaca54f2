package com.didi.flp.v3

import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

/**
 * The VDR engine's one worker: every call into the engine runs on it, in order.
 */
fun vdrThreadDispatcher(): IThreadDispatcher =
    DLocationThreadDispatcherManager.getOrCreate<DLocationThreadDispatcher>("VDR")

fun getVdrThreadDispatcher(): IThreadDispatcher = vdrThreadDispatcher()
