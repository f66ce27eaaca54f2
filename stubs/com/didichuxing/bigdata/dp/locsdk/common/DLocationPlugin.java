// Stand-in for the location SDK's plug-in interface (a plug-in such as VDR is found by SPI alias).
package com.didichuxing.bigdata.dp.locsdk.common;

public interface DLocationPlugin {
    void start();

    void stop();

    void reStart();

    default void destroy() {
    }

    default void setLocationListener(DLocationListener locationListener) {
    }

    default void removeLocationListener(DLocationListener locationListener) {
    }
}
