// Stand-in for the package download SDK's manager: the application and context the host hands it.
package com.didichuxing.pkg.download.core;

import android.app.Application;
import android.content.Context;

public final class DownloadMgr {
    public static Application app;
    public static Context context;

    private DownloadMgr() {
    }
}
