/*
 * Searches from a start position through intermediate points with RouteMeta, returning a
 * RouteDownloader; also exposes result, cancel and clear.
 */
package d7;

import com.didi.map.outer.model.LatLng;

import java.util.List;

import nav.route.model.RouteSearchResult;
import nav.route.model.StartPosition;

public interface RouteSearcher {
    void cancel();

    RouteSearchResult getResult();

    com.didi.navi.outer.json.RouteDownloader search(StartPosition startPosition, LatLng latLng, List<LatLng> list,
            RouteMeta routeMeta);

    void clear();
}
