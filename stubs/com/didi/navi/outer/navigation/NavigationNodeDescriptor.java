// Stand-in for the navigation SDK's NavigationNodeDescriptor: a type only.
package com.didi.navi.outer.navigation;

public class NavigationNodeDescriptor {
}
