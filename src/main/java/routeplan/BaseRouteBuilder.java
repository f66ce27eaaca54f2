/*
 * Base class for route builders that produce a T. It stores the MainView given to the constructor
 * and a listener set later. It answers context and map-view queries by delegating to that
 * MainView, so a null MainView makes those getters fail.
 */
package routeplan;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.MainContract.MainView;

public abstract class BaseRouteBuilder<T> implements RouteContract.BaseView<RouteContract.RouteEventListener> {
    public RouteContract.RouteEventListener listener;
    public MainView mainView;

    public BaseRouteBuilder(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void setListener(RouteContract.RouteEventListener listener) {
        // Each call overwrites the public field. The field is null until this is first called, so
        // subclasses must check it before notifying.
        this.listener = listener;
    }

    public abstract T buildRoute();

    @Override
    public Context getContext() {
        return mainView.getMapContext();
    }

    @Override
    public MainView getMainView() {
        return mainView;
    }

    @Override
    public MapView getMapView() {
        return mainView.getMapView();
    }
}
