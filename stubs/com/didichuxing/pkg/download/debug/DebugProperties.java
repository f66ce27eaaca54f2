// Stand-in for the package download SDK's debug properties: the SDK here is a release build.
package com.didichuxing.pkg.download.debug;

public final class DebugProperties {

    public static boolean isApkInDebug() {
        return false;
    }
}
