/*
 * A Robolectric test that each supplier factory object, when invoked, returns the same instance as
 * the matching API's own accessor. Each factory is called twice and compared by identity, so a
 * factory that built a new object on each call would fail.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppState
import com.didi.sdk.business.api.ConfigInfo
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.PageNavigator
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.api.ToggleCenter
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupplierFactoriesTest {

    @Test
    fun eachFactoryGivesTheOneInstance() {
        // Each factory is paired with its API's own accessor, whether that accessor is named
        // create, getInstance or get.
        listOf(
            ActivityServiceFactory to ActivityService.create(), AppInfoFactory to AppInfo.getInstance(),
            AppStateFactory to AppState.create(), ConfigInfoFactory to ConfigInfo.create(),
            ContextProviderFactory to ContextProvider.create(), DriverInfoFactory to DriverInfo.create(),
            LocationProviderFactory to LocationProvider.getInstance(), PageNavigatorFactory to PageNavigator.create(),
            RequestEnvFactory to RequestEnv.create(), SchemeRouterFactory to SchemeRouter.getInstance(),
            ToggleCenterFactory to ToggleCenter.get()
        ).forEach { (factory, instance) ->
            assertSame(instance, factory())
            // The second call checks that repeated calls keep returning that same object.
            assertSame(instance, factory())
        }
    }
}
