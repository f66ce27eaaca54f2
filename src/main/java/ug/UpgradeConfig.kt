package ug

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the upgrade service asks of the app: location, user, context, app facts and the
 * notification texts.
 */
interface UpgradeConfig {
    fun getLatitude(): Double
    fun getLongitude(): Double
    fun getApiHost(): String
    fun getPhone(): String?
    fun getTicket(): String?
    fun getLanguage(): String?
    fun getBusinessId(): Int
    fun getUserId(): String?
    fun getContext(): Context
    fun getCityId(): String?
    fun getTopActivity(): Activity?
    fun getFragmentActivity(): FragmentActivity?
    fun getUpgradeListener(): UpgradeListener?
    fun getVersionName(): String?
    fun getVersionCode(): Int
    fun getNotifyTitle(): String
    fun getNotifyTicker(): String
    fun getNotifyText(): String
    fun isDebuggable(): Boolean
}
