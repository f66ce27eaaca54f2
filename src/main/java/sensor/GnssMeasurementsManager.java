/*
 * Shares one system GNSS measurements registration among any number of listeners. addListener and
 * removeListener are synchronized and keep locationManager non-null exactly while the callback is
 * registered. The callback formats each event once and hands that same string to each listener on
 * the main thread.
 */
package sensor;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

import java.util.concurrent.CopyOnWriteArrayList;

import xx.GnssMeasurementFormatter;

/**
 * Hands the system's GNSS measurement events, formatted, to the listeners; listens from the first
 * listener added until the last is removed.
 */
public final class GnssMeasurementsManager {
    private static final GnssMeasurementsManager INSTANCE = new GnssMeasurementsManager();

    /**
     * Copy-on-write, so the callback can iterate on the main thread while listeners change under
     * the monitor.
     */
    private final CopyOnWriteArrayList<GnssMeasurementsListener> listeners = new CopyOnWriteArrayList<>();
    private final GnssMeasurementsEvent.Callback callback = new GnssMeasurementsEvent.Callback() {
        @Override
        public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
            String formatted = GnssMeasurementFormatter.format(event);
            for (GnssMeasurementsListener listener : listeners) {
                listener.onEvent(formatted);
            }
        }
    };
    private LocationManager locationManager;

    public static GnssMeasurementsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(GnssMeasurementsListener listener) {
        // Registers only for a new listener when no registration exists; adding a listener already
        // present changes nothing.
        if (listeners.addIfAbsent(listener) && locationManager == null) {
            LocationManager manager = (LocationManager) DAppContextCache.INSTANCE.getAppContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            try {
                // The handler on the main looper makes every callback run on the main thread.
                manager.registerGnssMeasurementsCallback(callback, new Handler(Looper.getMainLooper()));
                locationManager = manager;
            } catch (SecurityException e) {
                // Registering without location permission throws, so the listener is taken out
                // again; a later add of it retries registration because locationManager is still
                // null.
                listeners.remove(listener);
            }
        }
    }

    public synchronized void removeListener(GnssMeasurementsListener listener) {
        // Unregisters only when the last listener leaves; removing an unknown listener does
        // nothing.
        if (listeners.remove(listener) && listeners.isEmpty() && locationManager != null) {
            locationManager.unregisterGnssMeasurementsCallback(callback);
            locationManager = null;
        }
    }

    /** The route data the location center hands on; nothing reads it, so it is not kept. */
    public void pushData(byte[] data, long[] routeIds, long routeId) {
    }
}
