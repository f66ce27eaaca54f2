// Stand-in for the hybrid engine's page interface: the view, the URL the page first loaded, and
// the extra objects the engine attached to it.
package ra;

import android.view.View;

public interface FusionPage {
    View getView();

    String getOriginalUrl();

    Object getExtraData(String key);
}
