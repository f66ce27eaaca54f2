/*
 * Builds concurrent sets of online-state listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Iteration is weakly consistent, so listeners can be added or removed while another thread loops
 * over the set without ConcurrentModificationException.
 */
internal val OnlineStateListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener, Boolean>()) }
