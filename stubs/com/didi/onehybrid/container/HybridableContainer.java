// Stand-in for the hybrid engine's container interface: the activity hosting the page.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
