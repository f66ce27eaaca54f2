package order;

/**
 * An order the serving flow works on.
 */
public interface Order {
}
