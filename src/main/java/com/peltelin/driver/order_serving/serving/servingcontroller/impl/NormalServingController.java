package com.peltelin.driver.order_serving.serving.servingcontroller.impl;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ApiLogger;
import com.peltelin.driver.order_serving.serving.servingcontroller.IServingController;
import com.peltelin.driver.order_serving.serving.statecontroller.IState;

/**
 * The controller of a normal order's in-trip screen. The screen's stages are absent from this
 * app, so there is no state: getState() is null.
 */
public class NormalServingController implements IServingController {
    public final FragmentActivity activity;
    public Intent intent;

    public NormalServingController(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init(Intent intent) {
        this.intent = intent;
        ApiLogger.getInstance().info("Serving", getClass().getSimpleName() + " init");
    }

    @Override
    public IState getState() {
        return null;
    }

    @Override
    public void stop() {
        intent = null;
    }
}
