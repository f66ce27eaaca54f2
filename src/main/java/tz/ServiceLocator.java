package tz;

import spi.SpiLoader;

/**
 * Another name of {@link SpiLoader}.
 */
public final class ServiceLocator {

    public static <S> SpiLoader<S> getService(Class<S> service) {
        return SpiLoader.load(service);
    }
}
