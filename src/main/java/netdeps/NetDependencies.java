package netdeps;

import android.content.Context;

import netconfig.RequestConfigProvider;
import netidc.AppIdProvider;
import netidc.IdcUrlFilter;

/**
 * What the new-request layer asks of the app.
 */
public interface NetDependencies {
    Context getContext();

    AppIdProvider getAppIdProvider();

    IdcUrlFilter getUrlFilter();

    RequestConfigProvider getConfigProvider();
}
