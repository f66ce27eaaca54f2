/*
 * Builds thread-safe sets that hold upload listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Every invocation returns a new empty set, so listeners added to one result are absent from the
 * next call's.
 */
internal val AudioUploadListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>()) }
