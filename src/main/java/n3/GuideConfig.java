package n3;

/**
 * Default guide range: timeSeconds wins when positive, else timeMinutes; distance in meters.
 */
public class GuideConfig {
    public int timeSeconds;
    public int timeMinutes;
    public int distance;
}
