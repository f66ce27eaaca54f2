package t90;

/**
 * Takes configuration properties.
 */
public interface ConfigProvider {
    void setProperty(String key, String value);
}
