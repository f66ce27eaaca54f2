package serviceloader;

import spi.SpiLoader;

/**
 * Another name of {@link SpiLoader}.
 */
public final class ServiceLoaderUtil {

    public static <S> SpiLoader<S> load(Class<S> service) {
        return SpiLoader.load(service);
    }
}
