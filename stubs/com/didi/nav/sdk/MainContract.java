// Stand-in for the navigation SDK's main screen contract: the view's context and map view.
package com.didi.nav.sdk;

import android.content.Context;

import com.didi.map.outer.map.MapView;

public interface MainContract {

    interface MainView {
        Context getMapContext();

        MapView getMapView();
    }
}
