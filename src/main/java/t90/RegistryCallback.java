package t90;

/**
 * A callback bound to a stream registry.
 */
public interface RegistryCallback {
}
