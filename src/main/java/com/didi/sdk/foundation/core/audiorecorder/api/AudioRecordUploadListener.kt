package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Hears recording uploads; nothing in the app tells it yet, so it has no members.
 */
interface AudioRecordUploadListener
