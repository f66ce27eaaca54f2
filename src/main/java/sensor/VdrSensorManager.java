/*
 * A singleton SensorEventListener that fans each system sensor reading out to every registered
 * VdrSensorCallback. The first addListener registers this one object for each of the fourteen
 * TYPES the device has, at SENSOR_DELAY_GAME. unregisterListener drops all of them once no
 * callbacks are left. Because one listener covers every type, onSensorChanged converts the time
 * stamp and then picks the callback method by the event's sensor type.
 */
package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the device's sensor readings to the VDR callbacks. The system sensors are listened to
 * from the first callback added until the last is removed; times are the local wall clock and the
 * event's time stamp, both in ms.
 */
public final class VdrSensorManager implements SensorEventListener {
    private static final VdrSensorManager INSTANCE = new VdrSensorManager();
    /**
     * The types both registered and dispatched; a type added here also needs a case in
     * onSensorChanged, or its readings reach the default branch and are dropped.
     */
    private static final int[] TYPES = {
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GYROSCOPE_UNCALIBRATED,
            Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_PRESSURE,
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, Sensor.TYPE_STEP_COUNTER, Sensor.TYPE_PROXIMITY,
            Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GRAVITY,
            Sensor.TYPE_LIGHT, Sensor.TYPE_AMBIENT_TEMPERATURE};

    /**
     * Copy-on-write, so onSensorChanged iterates without locking while callbacks are added or
     * removed under the monitor.
     */
    private final CopyOnWriteArrayList<VdrSensorCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while this object is registered with the system, so it serves as the
     * registered flag.
     */
    private SensorManager sensorManager;

    public static VdrSensorManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(VdrSensorCallback callback) {
        // A duplicate callback is ignored, and sensors are registered only for the first callback
        // while none are active.
        if (callbacks.addIfAbsent(callback) && sensorManager == null) {
            SensorManager manager = (SensorManager) DAppContextCache.INSTANCE.getAppContext()
                    .getSystemService(Context.SENSOR_SERVICE);
            for (int type : TYPES) {
                // getDefaultSensor gives null for a type the device lacks; that type is skipped,
                // and its callback method is never called.
                Sensor sensor = manager.getDefaultSensor(type);
                if (sensor != null) {
                    manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
                }
            }
            // Set after the loop, even if no type was found, so later adds do not register again.
            sensorManager = manager;
        }
    }

    public void registerListener(VdrSensorCallback callback) {
        addListener(callback);
    }

    public synchronized void unregisterListener(VdrSensorCallback callback) {
        // Unregistering this listener without naming a sensor drops every type at once.
        if (callbacks.remove(callback) && callbacks.isEmpty() && sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Read once per reading, so every callback gets the same local time.
        long local = System.currentTimeMillis();
        // SensorEvent.timestamp is in nanoseconds; integer division gives ms, e.g. 5,123,456,789
        // ns becomes 5123 ms. Only the unit changes, not the time base.
        long stamp = event.timestamp / 1_000_000L;
        // The same values array goes to every callback, so a callback that changes it alters what
        // later callbacks see; its length depends on the sensor type.
        float[] v = event.values;
        for (VdrSensorCallback callback : callbacks) {
            // Callbacks are served in list order for each reading.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Accelerometer readings go to two methods in this order: the one with the
                    // stamp, then the one with local time only.
                    callback.onAccelerometerChanged(v, local, stamp);
                    callback.onAccelerometerUpdated(v, local);
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    callback.onGyroscopeChanged(v, local, stamp);
                    break;
                case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                    callback.onUncalibratedGyroscopeChanged(v, local, stamp);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    callback.onMagneticFieldChanged(v, local, stamp);
                    break;
                case Sensor.TYPE_ORIENTATION:
                    // Orientation values are unpacked into their first three elements.
                    callback.onOrientationChanged(v[0], v[1], v[2], local, stamp);
                    break;
                case Sensor.TYPE_PRESSURE:
                    // Pressure, geomagnetic rotation, step counter, linear acceleration and
                    // ambient temperature get only the local time.
                    callback.onPressureChanged(v, local);
                    break;
                case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                    callback.onGeomagneticRotationChanged(v, local);
                    break;
                case Sensor.TYPE_STEP_COUNTER:
                    callback.onStepCounterChanged(v, local);
                    break;
                case Sensor.TYPE_PROXIMITY:
                    // Proximity, rotation vector, gravity and light get no times at all.
                    callback.onProximityChanged(v);
                    break;
                case Sensor.TYPE_LINEAR_ACCELERATION:
                    callback.onLinearAccelerationChanged(v, local);
                    break;
                case Sensor.TYPE_ROTATION_VECTOR:
                    callback.onRotationChanged(v);
                    break;
                case Sensor.TYPE_GRAVITY:
                    callback.onGravityChanged(v);
                    break;
                case Sensor.TYPE_LIGHT:
                    callback.onLightChanged(v);
                    break;
                case Sensor.TYPE_AMBIENT_TEMPERATURE:
                    callback.onAmbientTemperatureChanged(v, local);
                    break;
                // Types with no case above are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Accuracy changes are not passed on; callbacks only see readings.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** One reading per sensor; a callback overrides the ones it uses. */
    public interface VdrSensorCallback {
        /**
         * acc is the event's values array, localTimeMills the wall-clock ms at delivery, and
         * timeStampMs the event time stamp in ms.
         */
        default void onAccelerometerChanged(float[] acc, long localTimeMills, long timeStampMs) {
        }

        default void onAccelerometerUpdated(float[] acc, long localTimeMills) {
        }

        default void onUncalibratedGyroscopeChanged(float[] gyro, long localTimeMills, long timeStampMs) {
        }

        default void onGyroscopeChanged(float[] gyro, long localTimeMills, long timeStampMs) {
        }

        /**
         * x, y and z are values[0], values[1] and values[2]; timeStamp is in ms, like timeStampMs
         * elsewhere.
         */
        default void onOrientationChanged(float x, float y, float z, long localTimeMills, long timeStamp) {
        }

        default void onGeomagneticRotationChanged(float[] values, long localTimeMills) {
        }

        default void onStepCounterChanged(float[] values, long localTimeMills) {
        }

        default void onProximityChanged(float[] values) {
        }

        default void onMagneticFieldChanged(float[] mag, long localTimeMills, long timeStampMs) {
        }

        default void onLinearAccelerationChanged(float[] values, long localTimeMills) {
        }

        default void onRotationChanged(float[] values) {
        }

        default void onGravityChanged(float[] values) {
        }

        default void onLightChanged(float[] values) {
        }

        default void onPressureChanged(float[] pres, long localTimeMills) {
        }

        default void onAmbientTemperatureChanged(float[] values, long localTimeMills) {
        }
    }
}
