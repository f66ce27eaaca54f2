package com.didi.sdk.keyreport.unity.fromserver

/**
 * The votes on a reported road event, as the server sends it (read from JSON by the RPC
 * client; no caller reads a field yet).
 */
class EventVoteDetail
