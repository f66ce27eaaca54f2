package com.didi.speech.res.download

/**
 * One speech resource to download: its type (the key it is stored under) and its URL.
 */
data class DownloadModel(val type: String? = null, val url: String? = null)
