/*
 * Turns one string into a list of RouteNode records.
 */
package d7;

import java.util.List;

public interface RouteParser {
    List<RouteNode> parse(String str);
}
