/*
 * Builds a RouteNameView over a laid-out map view and steps its panel through naming, anchoring, a
 * positioning state and night mode. A named road shows the panel and "无名路" hides it. setAnchor
 * sets the panel's margins from an anchor rectangle. An active state shows the icon and its text
 * and holds off new names until it ends; then the last name set is shown.
 */
package routename;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import guidance.VdrState;

@RunWith(RobolectricTestRunner.class)
public class RouteNameViewTest {

    @Test
    public void panelShowsTheRoadNameOnTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(app);
        // Gives the map view a real size before the panel is created.
        mapView.layout(0, 0, 1080, 1920);
        RouteNameView view = new RouteNameView(app, new DidiMap(mapView));
        assertTrue(view.layout.getBackground() instanceof NinePatchDrawable);

        view.setCurrentName("中关村大街");
        view.setNameVisible(true);
        assertEquals("中关村大街", view.nameView.getText().toString());
        assertEquals(View.VISIBLE, view.layout.getVisibility());
        view.setCurrentName("无名路");
        // The visible flag is still set, yet this name alone hides the panel.
        assertEquals(View.GONE, view.layout.getVisibility());

        view.setAnchor(100, 0, 200, 40);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.layout.getLayoutParams();
        // For the rectangle (100, 0, 200, 40), the bottom margin is expected to be 34.
        assertEquals(34, params.bottomMargin);
        // The left margin puts the panel's centre at x 490 by taking off half its measured width.
        assertEquals(490 - view.layout.getMeasuredWidth() / 2, params.leftMargin);

        view.setCurrentName("中关村大街");
        VdrState state = new VdrState();
        state.active = true;
        state.text = "GPS弱";
        view.updateState(state);
        assertEquals(View.VISIBLE, view.iconView.getVisibility());
        assertEquals("GPS弱", view.nameView.getText().toString());
        view.setCurrentName("学院路"); // kept while animating
        assertEquals("GPS弱", view.nameView.getText().toString());
        state.active = false;
        // Ending the state hides the icon and brings back the name set while it was active.
        view.updateState(state);
        assertEquals(View.GONE, view.iconView.getVisibility());
        assertEquals("学院路", view.nameView.getText().toString());

        view.setNightMode(true);
        // Night mode switches the name text to this ARGB colour.
        assertEquals(0xFFE9EDF5, view.nameView.getCurrentTextColor());
    }
}
