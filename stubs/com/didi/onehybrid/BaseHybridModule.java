// Stand-in for the hybrid engine's JS bridge module base: keeps the page's container. The engine
// calls a module's ub.ExportMethod methods by name (found through ub.ExportModule).
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

public abstract class BaseHybridModule {
    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
