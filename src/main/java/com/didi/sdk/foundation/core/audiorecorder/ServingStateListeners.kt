/*
 * Builds concurrent sets of travel serving-state listeners, making a new one on each invocation.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Iterating while another thread registers a listener does not throw, and the new listener may or
 * may not be visited.
 */
internal val ServingStateListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>()) }
