package loader;

import spi.SpiLoader;

/**
 * Another name of {@link SpiLoader}.
 */
public final class Components {

    public static <S> SpiLoader<S> of(Class<S> service) {
        return SpiLoader.load(service);
    }
}
