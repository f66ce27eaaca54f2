package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * The toggle types of {@link ToggleCenter}.
 */
public interface ToggleApi {

    interface ToggleListener {
        void onChanged(IToggle toggle);
    }
}
