/*
 * Supplies a list of routes, each carrying a public name and id.
 */
package w30;

import java.util.List;

public interface RouteSource {
    class Route{
        public String name;
        public String id;
    }
    List<Route> getRoutes();
}
