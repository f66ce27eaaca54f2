/*
 * Supplies upgrade settings by reading location, login, locale, app info and activity state from
 * shared singleton APIs, with fallbacks where data may be missing. Each getter queries its API
 * again on every call, so no value is cached here. The notification texts read resources through
 * getContext, which prefers the top activity over the app context.
 */
package ug

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityStackApi
import com.didi.sdk.business.api.AppContextApi
import com.didi.sdk.business.api.AppInfoApi
import com.didi.sdk.business.api.LocaleApi
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.business.upgrade.api.R

/**
 * Simple UpgradeConfig, provide default values
 */
open class SimpleUpgradeConfigAdapter : UpgradeConfig {
    /**
     * With no last known location, this and getLongitude return 0.0.
     */
    override fun getLatitude(): Double {
        return LocationApi.getInstance().getLastLocation()?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        return LocationApi.getInstance().getLastLocation()?.longitude ?: 0.0
    }

    /**
     * Every instance reports the constant host unless a subclass overrides this.
     */
    override fun getApiHost() = API_HOST

    override fun getPhone(): String? {
        return LoginApi.getInstance().phone
    }

    override fun getTicket(): String? {
        return LoginApi.getInstance().ticket
    }

    override fun getLanguage(): String? {
        return LocaleApi.getInstance().getLanguage()
    }

    /**
     * The business id is parsed as a decimal int; a null id or any parse failure, such as "abc" or
     * a value beyond Int range, yields 0.
     */
    override fun getBusinessId(): Int {
        return try {
            val businessId = LoginApi.getInstance().businessId
            if (businessId != null) {
                Integer.parseInt(businessId)
            } else {
                0
            }
        } catch (ignore: Throwable) {
            0
        }
    }

    override fun getUserId(): String? {
        return LoginApi.getInstance().getUid()
    }

    /**
     * If both the top activity and the app context are null, the !! throws NullPointerException.
     */
    override fun getContext(): Context {
        return (AppContextApi.getInstance().getTopActivity() ?: AppContextApi.getInstance()
            .getAppContext())!!
    }

    override fun getCityId(): String? {
        return LocationApi.getInstance().cityId
    }

    override fun getTopActivity(): Activity? {
        return AppContextApi.getInstance().getTopActivity()
    }

    override fun getFragmentActivity(): FragmentActivity? {
        return ActivityStackApi.getInstance().getCurrentFragmentActivity()
    }

    /**
     * Since the class is open, a subclass may override this to supply a listener.
     */
    override fun getUpgradeListener(): UpgradeListener? {
        return null
    }

    override fun getVersionName(): String? {
        return AppInfoApi.getInstance().getVersionName()
    }

    override fun getVersionCode(): Int {
        return AppInfoApi.getInstance().getVersionCode()
    }

    override fun getNotifyTitle(): String {
        // The title resource is used as a format pattern filled with the app name.
        val title = getContext().resources.getString(R.string.hh_upgrade_notify_title)
        return String.format(title, AppInfoApi.getInstance().getAppName())
    }

    override fun getNotifyTicker(): String {
        return getContext().resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    override fun getNotifyText(): String {
        return getContext().resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun isDebuggable(): Boolean {
        return AppInfoApi.getInstance().isDebuggable
    }

    companion object {
        const val API_HOST = "https://apm.upgrade.example"
    }
}
