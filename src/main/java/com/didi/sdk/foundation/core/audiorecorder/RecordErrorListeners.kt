/*
 * Builds concurrent sets of recording error listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Null listeners cannot be added, because the ConcurrentHashMap behind the set rejects null keys.
 */
internal val RecordErrorListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>()) }
