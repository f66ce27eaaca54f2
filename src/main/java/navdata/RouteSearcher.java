/*
 * Declares only a nested listener that is told when a search starts, when routes come back, and
 * when the search ends.
 */
package navdata;

import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

public interface RouteSearcher {

    interface Listener {
        void onResult(SearchRouteResultWrapper routes);

        void onSearchStart();

        void onSearchEnd();
    }
}
