package com.didi.sdk.business.core.smartcall.api.model

/**
 * A call a SecurityCallHandler checks.
 */
class SecurityCallEntity
