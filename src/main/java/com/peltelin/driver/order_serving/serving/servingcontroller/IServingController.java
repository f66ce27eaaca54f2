package com.peltelin.driver.order_serving.serving.servingcontroller;

import android.content.Intent;

import com.peltelin.driver.order_serving.serving.statecontroller.IState;

/**
 * Drives the in-trip screen of one order.
 */
public interface IServingController {
    void init(Intent intent);

    IState getState();

    void stop();
}
