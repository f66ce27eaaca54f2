/*
 * Gives the business SDK a config provider at startup. Each getter reads the user, payment and
 * runtime singletons when it is called, so later changes show through without calling init again.
 */
package setup

import android.app.Application
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessManager
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.UserSession
import runtime.AppRuntime

object SdkSetup {
    @JvmStatic
    fun init(app: Application) {
        // Register a config provider with the business SDK
        BusinessManager.getInstance().setConfigProvider(object : BusinessConfig.ConfigProvider {
            override fun getSessionTag(): String {
                // Wraps the current user id in fixed parts; for example, id 42 gives "101-42-001".
                return "101-${UserSession.getInstance().userId}-001"
            }

            override fun getChannel(): Int = 2

            override fun getPayHost(): String {
                return PayConfig.getInstance().payHost
            }

            override fun getAppKey(): String {
                return AppRuntime.getAppKey()
            }
        })
    }
}
