package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Hears the recording state; nothing in the app tells it yet, so it has no members.
 */
interface AudioRecordStateListener
