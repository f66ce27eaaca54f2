package mvp;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.MainContract.MainView;

/**
 * A view of the map screens: the listener it reports to, and the main view's context and map.
 */
public interface MapBaseView<T> {
    void setListener(T listener);

    Context getContext();

    MainView getMainView();

    MapView getMapView();
}
