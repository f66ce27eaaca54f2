/*
 * Builds thread-safe sets of recording state listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Several threads can read and change the set at once without outside locking.
 */
internal val RecordStateListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>()) }
