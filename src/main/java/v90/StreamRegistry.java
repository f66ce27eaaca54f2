/*
 * Keeps one StreamRegistry per app id in a static map guarded by a shared lock, building a
 * StreamRegistryImpl the first time an id is asked for and returning that same object on later
 * calls. Callers then set it up through the abstract setters and give it a StreamSource or a
 * stream to consume.
 */
package v90;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import t90.ConfigProvider;
import t90.RegistryCallback;
import w90.StreamRegistryImpl;

@Deprecated
public abstract class StreamRegistry implements ConfigProvider {

    /**
     * Not synchronized itself; getInstance reads and writes it only while holding lock.
     */
    public static final Map<String, StreamRegistry> instances = new HashMap<>();
    public static final Object lock = new Object();

    public  static StreamRegistry getInstance(Context context) {
        // Uses the given context when getApplicationContext returns null; either way its package
        // name becomes the map key.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstance(context, context.getPackageName());
    }

    public  static StreamRegistry getInstance(Context context, String appId) {
        StreamRegistry instance;
        // The lookup and the put share one lock, so two threads asking for the same appId get the
        // same instance.
        synchronized (lock) {
            instance = instances.get(appId);
            if (instance == null) {
                instance = new StreamRegistryImpl(context, appId);
                instances.put(appId, instance);
            }
        }
        return instance;
    }


    public abstract void setProperty(String key, String value);

    public abstract void bindCallback(RegistryCallback instance);

    public abstract void setStreamSource(StreamSource source);

    public abstract void consumeStream(InputStream stream);

}
