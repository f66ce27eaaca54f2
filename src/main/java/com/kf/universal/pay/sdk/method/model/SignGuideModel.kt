package com.kf.universal.pay.sdk.method.model

/**
 * A sign guide shown among the pay methods.
 */
class SignGuideModel
