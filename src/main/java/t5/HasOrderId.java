/*
 * Contract for objects that can report their order ID as a string.
 */
package t5;

/**
 * 带订单ID的对象
 */
public interface HasOrderId {
    String getOrderId();
}
