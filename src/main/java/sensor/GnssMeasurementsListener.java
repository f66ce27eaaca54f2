package sensor;

public interface GnssMeasurementsListener {
    /** One measurements event as {@link xx.GnssMeasurementFormatter} writes it. */
    void onEvent(String eventArgs);
}
