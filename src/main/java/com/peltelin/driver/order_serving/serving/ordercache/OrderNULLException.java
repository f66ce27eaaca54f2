package com.peltelin.driver.order_serving.serving.ordercache;

/**
 * No order is in service where one is needed.
 */
public class OrderNULLException extends Exception {
    public OrderNULLException(String message) {
        super(message);
    }
}
