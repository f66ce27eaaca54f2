package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Hears microphone permission changes; nothing in the app tells it yet, so it has no members.
 */
interface MicPermissionCheckCallback
