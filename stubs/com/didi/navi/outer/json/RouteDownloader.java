// Stand-in for the navigation SDK's RouteDownloader: a type only.
package com.didi.navi.outer.json;

public class RouteDownloader {
}
