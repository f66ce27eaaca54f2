package traffic;

/**
 * Traffic data of a navigation; the voice assistant's controller hands out its info.
 */
public class TrafficData {
    public static class TrafficInfo {
    }
}
