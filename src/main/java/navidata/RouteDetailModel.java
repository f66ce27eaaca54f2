/*
 * Declares RouteDetailModel, with a nested static RouteDetail class; both are empty.
 */
package navidata;

public class RouteDetailModel {
    public static class RouteDetail {
    }
}
