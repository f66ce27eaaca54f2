package com.didi.sdk.foundation.core.audiorecorder.mic_permission

/**
 * The scenes a microphone permission check runs in.
 */
object MicPermissionChecker {

    /** A check scene, an Int. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class InternalMicPermisCheckScene

    fun sceneDesc(@InternalMicPermisCheckScene scene: Int) = "场景$scene"
}
