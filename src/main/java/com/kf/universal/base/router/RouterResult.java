package com.kf.universal.base.router;

import android.content.Intent;

public class RouterResult {

    /**
     * The result of one activity started through RouterFragment.
     */
    public interface Callback {
        void onResult(int resultCode, Intent data);
    }
}
