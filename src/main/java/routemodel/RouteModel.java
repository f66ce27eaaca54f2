/*
 * Holds six empty nested classes; neither it nor they declare fields or methods.
 */
package routemodel;

public class RouteModel {
    public static class RouteSegment {
    }

    public static class LaneInfo {
    }

    public static class RouteNode {
    }

    public static class RouteSummary {
    }

    public static class RouteResult {
    }

    public static class RouteStatus {
    }
}
