// Stand-in for the navigation engine's NaviPoi: a type only.
package com.didi.hawiinav.v2.request.params;

public class NaviPoi {
}
