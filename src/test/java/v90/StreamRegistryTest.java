/*
 * Checks that StreamRegistry.getInstance keeps one registry per app id, with the package name as
 * the default id, and that the registry stores what it is given.
 */
package v90;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import t90.RegistryCallback;
import w90.StreamRegistryImpl;

@RunWith(RobolectricTestRunner.class)
public class StreamRegistryTest {

    @Test
    public void oneRegistryPerAppIdKeepsWhatItIsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        StreamRegistry registry = StreamRegistry.getInstance(context);
        assertSame(registry, StreamRegistry.getInstance(context));
        // The one-argument form uses the package name as the app id.
        assertSame(registry, StreamRegistry.getInstance(context, context.getPackageName()));
        assertNotSame(registry, StreamRegistry.getInstance(context, "other.app"));

        RegistryCallback callback = new RegistryCallback() {
        };
        StreamSource source = new StreamSource(context) {
            @Override
            public InputStream createInputStream(Context context) {
                return null;
            }
        };
        registry.setProperty("k", "v");
        registry.bindCallback(callback);
        registry.setStreamSource(source);
        InputStream stream = new ByteArrayInputStream(new byte[1]);
        // consumeStream passes the stream to the source set just before. getInputStream then
        // returns that stream, not the null that createInputStream gives here.
        registry.consumeStream(stream);

        // The cast works only because getInstance returns a StreamRegistryImpl, whose fields the
        // test reads directly.
        StreamRegistryImpl impl = (StreamRegistryImpl) registry;
        assertEquals("v", impl.properties.get("k"));
        assertSame(callback, impl.callback);
        assertSame(source, impl.source);
        assertSame(stream, source.getInputStream());
    }
}
