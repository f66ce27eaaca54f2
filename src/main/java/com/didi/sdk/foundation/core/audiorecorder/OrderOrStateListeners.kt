/*
 * Builds thread-safe sets of order-or-state listeners, giving one new empty set each time the
 * lambda is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Membership follows the listener's equals and hashCode, so equal listener objects count once.
 */
internal val OrderOrStateListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>()) }
