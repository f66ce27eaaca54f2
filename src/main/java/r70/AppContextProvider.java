/*
 * Supplies app-wide context objects through the AppContext interface. The application and its
 * context come from the HHDriverApplication singleton, the current activity and the activity list
 * come from AppRuntime, and the top FragmentActivity comes from BaseRawActivity. Nothing is cached
 * here, so each call reads the live value.
 */
package r70;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppContext;
import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.app.HHDriverApplication;
import runtime.AppRuntime;
import spi.ServiceProvider;

import java.util.List;

@ServiceProvider(AppContext.class)
public class AppContextProvider implements AppContext {

    @Override
    public @NonNull Context getAppContext() {
        // Returns the singleton's application context, while getApplication below returns the
        // Application object itself.
        return HHDriverApplication.getInstance().getApplicationContext();
    }

    @Override
    public @Nullable Activity getCurrentActivity() {
        return AppRuntime.getInstance().getCurrentActivity();
    }

    @Override
    public @Nullable FragmentActivity getTopFragmentActivity() {
        return BaseRawActivity.getTopActivity();
    }

    @Override
    public @Nullable List<Activity> getActivities() {
        return AppRuntime.getInstance().getActivities();
    }

    @Override
    public @NonNull Application getApplication() {
        return HHDriverApplication.getInstance();
    }
}
