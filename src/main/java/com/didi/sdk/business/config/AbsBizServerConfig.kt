/*
 * Declares the server-config getters that a subclass implements over the BizServerConfigCache
 * passed to its constructor. No getter reads the cache here, so each subclass chooses the key, the
 * parsing and the default for every value.
 */
package com.didi.sdk.business.config

/**
 * The server config's getters, read from [cache].
 */
abstract class AbsBizServerConfig(protected val cache: BizServerConfigCache) {
    /**
     * The only getter that takes a key, so a subclass looks up this URL by name. The result may be
     * null.
     */
    abstract fun getUrl(key: String): String?
    abstract fun getPersonMsgUrl(): String?
    abstract fun getCardGradientStarColor(): String?
    abstract fun getDriverInfoUrl(): String?
    abstract fun getCardGradientEndColor(): String?
    abstract fun getPaymentAccountCancellationUrl(): String?
    abstract fun getThermodynamicChartPollingInterval(): Long
    /**
     * If a subclass reads this through BizServerConfigCache.getInt, a missing or non-numeric value
     * comes back as that method's default of 0.
     */
    abstract fun getVirtualBizType(): Int
    abstract fun getAboutUsIcpRecordNumber(): String?
    abstract fun <T> getAboutInfo(): List<T>?
    abstract fun getPollingCheckConfigInterval(): Long
    abstract fun getEmergencyContactSettingUrl(): String?
    abstract fun getPersonalDataUrl(): String?
    abstract fun getAboutUsPublicSecurityRecordNumber(): String?
    abstract fun getChangePhoneAlertContent(): String?
    abstract fun getServiceLink(): String?
    abstract fun getAboutUsIcpRecordNumberUrl(): String?
    abstract fun isListenCheckV2(): Boolean
    /**
     * The interval getters return Long. Read through BizServerConfigCache.getLong, a missing or
     * unparsable value comes back as 0 unless the subclass passes another default.
     */
    abstract fun getLocUploadInterval(): Long
    abstract fun getPersonalDataRuleUrl(): String?
    abstract fun getPersonalShareUrl(): String?
    abstract fun getVoiceEvidenceConf(): String?
    abstract fun getWechatId(): String?
    abstract fun getAboutUsContactBrandUrl(): String?
    abstract fun isHiddenChangePasswordEntrance(): Boolean
    /**
     * The URL getters return String?, so callers must handle null before opening a page.
     */
    abstract fun getAccountCancellationUrl(): String?
    abstract fun getPollingCheckOrderStatusInterval(): Long
    abstract fun getServiceNumber(): String?
}
