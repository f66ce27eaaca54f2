package tz;

import spi.SpiLoader;

/**
 * Another name of {@link SpiLoader}.
 */
public final class ServiceProviders {

    public static <S> SpiLoader<S> load(Class<S> service) {
        return SpiLoader.load(service);
    }
}
