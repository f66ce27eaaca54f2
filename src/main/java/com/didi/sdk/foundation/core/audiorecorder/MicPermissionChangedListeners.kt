/*
 * Builds thread-safe sets of microphone permission callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Adding an equal callback a second time leaves the set unchanged, and add returns false.
 */
internal val MicPermissionChangedListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>()) }
