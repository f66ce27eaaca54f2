/*
 * Defines fallback names for a log tag and a log file as compile-time constants.
 */
package com.didi.sdk.foundation.logger

const val DEFAULT_LOG_TAG = "default"
const val DEFAULT_LOG_FILE = "default_main"
