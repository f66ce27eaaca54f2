/*
 * Reads server-delivered business settings out of the shared cache handed to the constructor,
 * which also goes to AbsBizServerConfig. Most getters are plain keyed lookups that return the
 * cached value or null. Interval getters turn a cached number of seconds into milliseconds by
 * multiplying by 1000, some with a default when the key is absent. getUrl adds a second lookup
 * level: it tries a top-level key first, then the same key inside the "https_url" JSON object.
 */
package com.didi.sdk.business.config

import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Biz配置
 */
public abstract class BizServerConfig(cache: BizServerConfigCache) : AbsBizServerConfig(cache) {
    public companion object {
        private const val HIDDEN_CHANGE_PASSWORD_ENTRANCE: Int = 1    // 是否隐藏修改密码按钮
        private const val REFRESH_INTERVAL: Long = 3L // 刷新间隔(s)
        private const val DEFAULT_LOC_UPLOAD_INTERVAL: Long = 1800L // 默认的上传定位间隔(s)
        private const val NEW_STATE_DETECT: Int = 1 // Listen修改发开关 1 NEW 0 OLD
        private const val DEFAULT_CHECK_ORDER_STATUS_TIME = 60L
    }

    /**
     * A non-empty top-level string wins outright. An empty or missing one falls through to the
     * "https_url" object, so "" at top level never shadows the nested entry.
     */
    override fun getUrl(key: String): String? {
        val url: String? = cache.getString(key)
        if (!TextUtil.isEmpty(url)) {
            return url
        }
        var httpsUrl: String? = null
        val httpsUrlObject: JsonObject? = cache.getJsonObject("https_url")
        // 仅接受字符串类型的值
        httpsUrlObject?.let {
            httpsUrl = it.get(key)
                ?.takeIf { element -> element.isJsonPrimitive }
                ?.asJsonPrimitive
                ?.takeIf { primitive -> primitive.isString }
                ?.asString
        }
        return httpsUrl
    }

    override fun getPersonMsgUrl(): String? = cache.getString("person_msg_url")

    override fun getCardGradientStarColor(): String? {
        return cache.getString("card_gradient_star_color")
    }

    override fun getDriverInfoUrl(): String? {
        return cache.getString("driver_info_url")
    }

    override fun getCardGradientEndColor(): String? {
        return cache.getString("card_gradient_end_color")
    }

    override fun getPaymentAccountCancellationUrl(): String? {
        return cache.getString("payaccount_cancellation_url")
    }

    /**
     * The cached value is in seconds, so 5 becomes 5000 ms.
     */
    override fun getThermodynamicChartPollingInterval(): Long =
        cache.getInt("thermodynamic_chart_polling") * 1000L

    override fun getVirtualBizType(): Int = cache.getInt("virtual_biz_type")

    override fun getAboutUsIcpRecordNumber(): String? = cache.getString("about_us_icp_record_number")


    /**
     * The list is deserialized by the cache under "about_info" using the Gson type built from the
     * TypeToken.
     */
    override fun <T> getAboutInfo(): List<T>? {
        val type = object : TypeToken<List<T>>() {}.type
        return cache.getList("about_info", type)
    }

    /**
     * With the key absent, 1800 s becomes 1,800,000 ms, which is 30 minutes.
     */
    override fun getPollingCheckConfigInterval(): Long = cache.getLong("polling_check_config", 1800) * 1000

    override fun getEmergencyContactSettingUrl(): String? {
        return cache.getString("emergency_contact_setting_url")
    }

    override fun getPersonalDataUrl(): String? {
        return cache.getString("personal_data_url")
    }

    override fun getAboutUsPublicSecurityRecordNumber(): String? =
        cache.getString("about_us_public_security_record_number")

    override fun getChangePhoneAlertContent(): String? {
        return cache.getString("change_phone_alert_content")
    }

    override fun getServiceLink(): String? {
        return cache.getString("service_link")
    }

    override fun getAboutUsIcpRecordNumberUrl(): String? = cache.getString("about_us_icp_record_number_url")

    /**
     * An absent key defaults to NEW_STATE_DETECT (1), so the new check is on unless the server
     * sends some other value.
     */
    override fun isListenCheckV2(): Boolean {
        return cache.getInt("listen_check_v2", NEW_STATE_DETECT) == 1
    }

    /**
     * Returns a fixed 3000 whatever the cache holds.
     */
    override fun getLocUploadInterval(): Long = 3000

    override fun getPersonalDataRuleUrl(): String? = cache.getString("personal_data_rule_url")

    override fun getPersonalShareUrl(): String? = cache.getString("personal_share_url")

    override fun getVoiceEvidenceConf(): String? = cache.getString("voice_evidence_conf")

    override fun getWechatId(): String? = cache.getString("wechat_id")

    override fun getAboutUsContactBrandUrl(): String? = cache.getString("about_us_contact_brand_url")

    /**
     * True only when the cached value is exactly 1; any other value, including a missing one,
     * means the entrance is shown.
     */
    override fun isHiddenChangePasswordEntrance(): Boolean {
        return cache.getInt("hidden_changepassword_entrance") == HIDDEN_CHANGE_PASSWORD_ENTRANCE
    }

    override fun getAccountCancellationUrl(): String? {
        return cache.getString("account_cancellation_url")
    }

    /**
     * With the key absent, the 60 s default becomes 60,000 ms.
     */
    override fun getPollingCheckOrderStatusInterval(): Long {
        return cache.getLong("polling_check_order_status", DEFAULT_CHECK_ORDER_STATUS_TIME) * 1000
    }

    override fun getServiceNumber(): String? = cache.getString("service_number")
}
