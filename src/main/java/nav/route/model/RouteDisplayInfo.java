/*
 * Declares RouteDisplayInfo and its nested static Item class, both empty.
 */
package nav.route.model;

public class RouteDisplayInfo {
    public static class Item {
    }
}
