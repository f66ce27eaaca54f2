/*
 * Declares two Greeter providers, one marked with spi.ServiceProvider and one with
 * service.ServiceProvider. The loader sees both and returns the first as the default. It finds
 * each by alias and gives null for an unknown alias. The other entry point, ServiceLoaderUtil,
 * returns the same instance.
 */
package spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SpiLoaderTest {

    public interface Greeter {
    }

    @ServiceProvider(value = Greeter.class, alias = "first")
    public static class First implements Greeter {
    }

    @service.ServiceProvider(value = Greeter.class, alias = "second")
    public static class Second implements Greeter {
    }

    @Test
    public void findsProvidersInOrderAndByAlias() {
        SpiLoader<Greeter> loader = ServiceRegistry.getLoader(Greeter.class);
        assertEquals(2, loader.getAll().size());
        // assertSame means both entry points hand out the same provider object.
        assertSame(loader.get(), serviceloader.ServiceLoaderUtil.load(Greeter.class).get());
        assertEquals(First.class, loader.get().getClass());
        assertEquals(Second.class, loader.get("second").getClass());
        // A lookup by alias and the default lookup give the same instance.
        assertSame(loader.get("first"), loader.get());
        assertNull(loader.get("third"));
    }
}
