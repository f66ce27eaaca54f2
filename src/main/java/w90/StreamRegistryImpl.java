package w90;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import t90.RegistryCallback;
import v90.StreamRegistry;
import v90.StreamSource;

/**
 * Keeps the properties, callback and stream source it is given for one app id, and hands a
 * consumed stream to the kept source.
 */
public class StreamRegistryImpl extends StreamRegistry {
    public final Context context;
    public final String appId;
    public final Map<String, String> properties = new HashMap<>();
    public RegistryCallback callback;
    public StreamSource source;

    public StreamRegistryImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public void bindCallback(RegistryCallback instance) {
        callback = instance;
    }

    @Override
    public void setStreamSource(StreamSource source) {
        this.source = source;
    }

    @Override
    public void consumeStream(InputStream stream) {
        if (source != null) {
            source.inputStream = stream;
        }
    }
}
