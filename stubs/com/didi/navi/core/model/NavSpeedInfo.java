// Stand-in for the navigation SDK's NavSpeedInfo: a type only.
package com.didi.navi.core.model;

public class NavSpeedInfo {
}
