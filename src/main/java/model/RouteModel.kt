/*
 * Groups six nested route classes, none of which has fields or methods.
 */
package model

class RouteModel {
    class Leg

    class RouteItem

    class NaviInfo

    class Section

    class Summary

    class Step
}
