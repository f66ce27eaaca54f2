// Stand-in for the location SDK's wifi location (type only).
package com.didichuxing.bigdata.dp.locsdk.common;

public class DidiWifiLocation {
}
