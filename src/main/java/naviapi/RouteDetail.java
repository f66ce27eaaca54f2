/*
 * Declares RouteDetail, with a nested static Stats class; both are empty.
 */
package naviapi;

public class RouteDetail {
    public static class Stats {
    }
}
