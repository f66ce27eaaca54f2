// Stand-in for the navigation SDK's FutureTrafficDescriptor: a type only.
package com.didi.navi.outer.navigation;

public class FutureTrafficDescriptor {
}
