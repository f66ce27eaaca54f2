/*
 * Builds concurrent sets of login-state listeners, with a ConcurrentHashMap whose keys form the
 * set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Adding a null listener throws NullPointerException, since the backing map rejects null keys.
 */
internal val LoginStateListeners =
        { Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>()) }
