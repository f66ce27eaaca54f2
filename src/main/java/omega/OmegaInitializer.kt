/*
 * Configures the reporting SDK at startup: it builds a ServiceConfig from the application context
 * and the hosts in HostConfig, with a provider that answers package and company queries, then adds
 * a fixed source_type parameter.
 */
package omega

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.api.ServiceConfig
import kotlin.jvm.JvmStatic

object OmegaInitializer {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @JvmStatic
    fun setup(app: Application) {
        ReportSdk.getInstance().init(ServiceConfig.Builder()
            .context(app)
            .masHost(HostConfig.getInstance().masHost)
            .omegaHost(HostConfig.getInstance().omegaHost)
            .provider(object : ServiceConfig.Provider {
                override fun getToken(): String {
                    return ""
                }

                override fun getPackageName(): String {
                    // Read from AppInfo on each call rather than captured at setup, so later
                    // values are seen.
                    return AppInfo.instance().packageName
                }

                override fun getVirtualPackageName(): String {
                    return OMEGA_VIRTUAL_PACKAGE_NAME
                }

                override fun getCompanyId(): String {
                    return AppInfo.instance().companyId
                }

            })
            .build())
        // Placed after init so the parameter goes to the configured instance.
        ReportSdk.getInstance().putParam("source_type", 2)
    }
}
