package order;

/**
 * An order in service (the in-trip order).
 */
public interface ServingOrder extends Order {
}
