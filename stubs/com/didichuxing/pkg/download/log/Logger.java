// Stand-in for the package download SDK's logger interface.
package com.didichuxing.pkg.download.log;

public interface Logger {
    void log(String msg, Throwable throwable);
}
