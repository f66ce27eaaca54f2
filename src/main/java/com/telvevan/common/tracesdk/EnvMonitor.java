/*
 * Samples device environment state on a timer and hands each sample to TraceDataCollector as a
 * serialized EnvInfo record: Wi-Fi enabled and connected, GPS provider enabled, GPS fix interval,
 * ambient light, air pressure and Bluetooth enabled. The GPS listener, the sensor listener and the
 * Wi-Fi broadcast receiver each write their latest readings into shared fields. The regularLoop
 * Runnable reads those fields, reports stale readings as 0, and reposts itself every 20 seconds
 * while running is true. One shared instance comes from getInstance. start() creates the handler,
 * registers the listeners and receiver, and posts the first run; stop() cancels the loop and
 * unregisters them.
 */
package com.telvevan.common.tracesdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.telvevan.common.tracesdk.LocInfoProtoBuf.EnvInfo;
import com.peltelin.driver.util.SystemServiceUtil;

public class EnvMonitor {
    /**
     * Serves both as the loop period and as the age limit beyond which a fix interval, light
     * reading or pressure reading is reported as 0.
     */
    public static final long FIX_TIMEOUT_MS = 20000L;

    /**
     * Declared volatile for the double-checked locking in getInstance; the constructor stores only
     * the application context.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile EnvMonitor instance;
    public Context context;
    public Handler handler;
    public LocationManager locationManager;
    public WifiManager wifiManager;
    public boolean wifiConnected;
    public boolean wifiEnabled;
    public boolean gpsEnabled;
    public boolean running;
    public boolean bluetoothEnabled;
    /**
     * A value of 0 means no fix has been seen yet, so the first fix only records its time.
     */
    public long previousGpsFixTime;
    /**
     * Milliseconds between the two most recent fixes, stamped with latestGpsFixTime.
     */
    public long gpsFixInterval;
    public long latestGpsFixTime;
    public long lightSampleTime;
    public long pressureSampleTime;
    public float lightValue;
    public float pressureValue;
    public SensorManager sensorManager;
    public Sensor lightSensor;
    public Sensor pressureSensor;
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Code to calculate the GPS fix interval.
     */
    public LocationListener gpsListener = new LocationListener() {

        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

        }

        @Override
        public void onProviderEnabled(String arg0) {

        }

        @Override
        public void onProviderDisabled(String arg0) {

        }

        // With fixes at 1000 and 3000 ms, the first sets previousGpsFixTime to 1000; the second
        // sets the interval to 2000 and latestGpsFixTime to 3000.
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                long currentFixTime = System.currentTimeMillis();
                if (getPreviousGpsFixTime() != 0) {
                    setGpsFixInterval(currentFixTime - getPreviousGpsFixTime());
                    setLatestGpsFixTime(currentFixTime);
                }
                setPreviousGpsFixTime(currentFixTime);
            }
        }
    };

    /**
     * Light and pressure share this listener and are told apart by sensor type; values[0] is lux
     * for light and hPa for pressure.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            long currentTime = System.currentTimeMillis();

            // check if the sampled data is for light
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                setLightSampleTime(currentTime);
                setLightValue(event.values[0]);
            }

            // check if the sampled data is for air pressure
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                setPressureSampleTime(currentTime);
                setPressureValue(event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        public void onReceive(Context c, Intent intent) {
            if (intent != null && intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                SupplicantState newState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                // A missing extra or any state other than COMPLETED counts as disconnected.
                if (newState != null && newState.equals(SupplicantState.COMPLETED)) {
                    setWifiConnected(true);
                } else {
                    setWifiConnected(false);
                }
            }
        }
    };

    public Runnable regularLoop = new Runnable() {
        public void run() {

            LogUtil.v(" Env regular loop running. ");

            // Wi-Fi and Bluetooth are cleared first, so a failed query reports them as disabled.
            // gpsEnabled is not cleared and keeps its previous value. If one query throws, the
            // queries after it in the try are skipped.
            setWifiEnabled(false);
            setBluetoothEnabled(false);

            try {
                setWifiEnabled(getWifiManager().isWifiEnabled());
                setGpsEnabled(getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER));
                setBluetoothEnabled(getBluetoothAdapter().isEnabled());
            } catch (Exception ex) {
            }

            long currentTime = System.currentTimeMillis();
            EnvInfo.Builder envinfo = new EnvInfo.Builder();
            envinfo.time(currentTime);
            envinfo.wifi_enabled(isWifiEnabled() ? 1 : 0);
            envinfo.wifi_connected(isWifiConnected() ? 1 : 0);
            envinfo.gps_enabled(isGpsEnabled() ? 1 : 0);
            // values older than the timeout are reported as 0
            if (currentTime - getLatestGpsFixTime() > FIX_TIMEOUT_MS) {
                envinfo.gps_fix_interv(0L);
            } else {
                envinfo.gps_fix_interv(getGpsFixInterval());
            }
            int lightValue = 0;
            // A sensor that never reported leaves its sample time at 0, so its value stays 0. The
            // cast truncates, so 123.9 lux is sent as 123.
            if (currentTime - getLightSampleTime() <= FIX_TIMEOUT_MS) {
                lightValue = (int) getLightValue();
            }
            envinfo.light(lightValue);
            int pressureValue = 0;
            if (currentTime - getPressureSampleTime() <= FIX_TIMEOUT_MS) {
                // Multiplying by 100 turns hPa into Pa as an int, so 1013.25 hPa becomes 101325.
                pressureValue = (int) (getPressureValue() * 100);
            }
            envinfo.air_pressure(pressureValue);
            envinfo.bluetooth_enabled(isBluetoothEnabled() ? 1 : 0);
            // Failures in building or handing off the record are swallowed, so the rescheduling
            // below still runs.
            try {
                byte[] envInfo = envinfo.build().toByteArray();
                TraceDataCollector.getInstance(getContext()).addEnvInfo(envInfo);
            } catch (Throwable ex) {

            }

            // Setting running to false stops the loop after the current run, even if a post is
            // already queued when stop runs.
            if (isRunning() && getHandler() != null) {
                getHandler().postDelayed(getRegularLoop(), FIX_TIMEOUT_MS);
            }
        }
    };

    /**
     * Only the first call's context is used; later contexts are ignored once the instance exists.
     */
    public static EnvMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (EnvMonitor.class) {
                if (instance == null) {
                    instance = new EnvMonitor(context);
                }
            }
        }
        return instance;
    }

    public EnvMonitor(Context context) {
        // A null context leaves context and locationManager null and every field at its default.
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        running = false;
        wifiConnected = false;
        wifiEnabled = false;
        gpsEnabled = false;
        bluetoothEnabled = false;
        previousGpsFixTime = 0;
        gpsFixInterval = 0;
        latestGpsFixTime = 0;
        lightSampleTime = 0;
        pressureSampleTime = 0;
        lightValue = 0;
        pressureValue = 0;
        // Only the location manager is fetched here; the Wi-Fi, sensor and Bluetooth handles are
        // fetched in start().
        locationManager = (LocationManager) SystemServiceUtil.getSystemService(context.getApplicationContext(), Context.LOCATION_SERVICE);
    }

    /**
     * public methods
     */
    public void start() {
        /***********************
         * COLLECT DATA ACROSS INTERVAL
         * 数据收集
         **********************/
        handler = new Handler();  // collect env regularly.
        // The no-arg Handler binds to the calling thread's Looper, so start() must run on a thread
        // that has one, and the loop runs on that thread. The first run is posted before the
        // managers below are assigned, so it sees them only if it runs after start() returns.
        running = true;
        handler.post(regularLoop);

        wifiManager = (WifiManager) SystemServiceUtil.getSystemService(context.getApplicationContext(), Context.WIFI_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

        try {
            // On API 34 and above, registering a runtime receiver requires an export flag.
            // Registration failures are swallowed.
            if (Build.VERSION.SDK_INT > 33) {
                context.registerReceiver(wifiReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(wifiReceiver, filter);
            }
        } catch (Exception e) {

        }

        // Paired with removeListener in stop(); fix intervals only update while this listener is
        // added.
        GpsManager.getInstance(context).addListener(gpsListener);

        sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            // getDefaultSensor returns null when the device lacks that sensor; the sensor is then
            // never registered and reports 0.
            pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            if (lightSensor != null) {
                sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            if (pressureSensor != null) {
                sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        // Null on devices without Bluetooth, in which case isEnabled throws inside the loop's try
        // and Bluetooth stays reported as disabled.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * All steps share one try, so a throwing step skips those after it. Receiver removal comes
     * last; if stop() runs before start() or twice, unregisterReceiver throws and the exception is
     * caught after the other steps are done.
     */
    public void stop() {
        try {
            running = false;
            if (handler != null) {
                handler.removeCallbacks(regularLoop); // remove scheduler.
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }

            GpsManager.getInstance(context).removeListener(gpsListener);
            context.unregisterReceiver(wifiReceiver);

        } catch (Exception e) {

        }
    }

    /**
     * These accessors are used by the anonymous listeners and the loop; the fields they touch are
     * not synchronized.
     */
    private Handler getHandler() {
        return handler;
    }

    private LocationManager getLocationManager() {
        return locationManager;
    }

    private WifiManager getWifiManager() {
        return wifiManager;
    }

    private boolean isWifiConnected() {
        return wifiConnected;
    }

    private void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    private boolean isWifiEnabled() {
        return wifiEnabled;
    }

    private void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    private boolean isGpsEnabled() {
        return gpsEnabled;
    }

    private void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    private boolean isRunning() {
        return running;
    }

    private boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    private void setBluetoothEnabled(boolean bluetoothEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
    }

    private long getPreviousGpsFixTime() {
        return previousGpsFixTime;
    }

    private void setPreviousGpsFixTime(long previousGpsFixTime) {
        this.previousGpsFixTime = previousGpsFixTime;
    }

    private long getGpsFixInterval() {
        return gpsFixInterval;
    }

    private void setGpsFixInterval(long gpsFixInterval) {
        this.gpsFixInterval = gpsFixInterval;
    }

    private long getLatestGpsFixTime() {
        return latestGpsFixTime;
    }

    private void setLatestGpsFixTime(long latestGpsFixTime) {
        this.latestGpsFixTime = latestGpsFixTime;
    }

    private long getLightSampleTime() {
        return lightSampleTime;
    }

    private void setLightSampleTime(long lightSampleTime) {
        this.lightSampleTime = lightSampleTime;
    }

    private float getLightValue() {
        return lightValue;
    }

    private void setLightValue(float lightValue) {
        this.lightValue = lightValue;
    }

    private long getPressureSampleTime() {
        return pressureSampleTime;
    }

    private void setPressureSampleTime(long pressureSampleTime) {
        this.pressureSampleTime = pressureSampleTime;
    }

    private float getPressureValue() {
        return pressureValue;
    }

    private void setPressureValue(float pressureValue) {
        this.pressureValue = pressureValue;
    }

    private BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Returns the same Runnable that was posted, which lets removeCallbacks in stop() match it.
     */
    private Runnable getRegularLoop() {
        return regularLoop;
    }
}
