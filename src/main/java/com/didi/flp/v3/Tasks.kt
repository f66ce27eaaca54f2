package com.didi.flp.v3

/** The engine tasks the data center posts under other names. */
typealias OrderStageTask = SetOrderStageTask

typealias UpdateDataTask = UpdateRgBytesTask

typealias FlagTask = SetNaviStopTask
