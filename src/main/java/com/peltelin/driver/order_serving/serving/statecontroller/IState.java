package com.peltelin.driver.order_serving.serving.statecontroller;

/**
 * A stage of the in-trip screen.
 */
public interface IState {
}
