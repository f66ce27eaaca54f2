/*
 * Holder of id, text, title and timestamp, passed to RouteSearcher.search.
 */
package d7;

public class RouteMeta {
    public String id;
    public String text;
    public String title;
    public long timestamp;
}
