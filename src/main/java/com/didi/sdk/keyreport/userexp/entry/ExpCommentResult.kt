package com.didi.sdk.keyreport.userexp.entry

/**
 * The answer to a trip-experience comment, as the server sends it (read from JSON by the RPC
 * client; no caller reads a field yet).
 */
class ExpCommentResult
