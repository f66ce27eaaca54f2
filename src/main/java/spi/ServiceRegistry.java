/*
 * Two static shortcuts: the shared SpiLoader for a service, or its provider list.
 */
package spi;

import java.util.List;

/**
 * Another name of {@link SpiLoader}.
 */
public final class ServiceRegistry {

    public static <S> SpiLoader<S> getLoader(Class<S> service) {
        return SpiLoader.load(service);
    }

    public static <S> List<S> getAll(Class<S> service) {
        return SpiLoader.load(service).getAll();
    }
}
