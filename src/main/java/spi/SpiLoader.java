package spi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one service loader behind every loader name (ServiceRegistry, ServiceLoaderUtil,
 * tz.ServiceLocator, tz.ServiceProviders, loader.Components). Providers are listed in
 * META-INF/services/&lt;interface name&gt; and read with java.util.ServiceLoader; each provider
 * is created once per process, so repeated loads hand back the same instances.
 */
public final class SpiLoader<S> implements Iterable<S> {

    private static final Map<Class<?>, SpiLoader<?>> LOADERS = new ConcurrentHashMap<>();

    private final List<S> providers;

    private SpiLoader(Class<S> service) {
        List<S> list = new ArrayList<>();
        for (S provider : ServiceLoader.load(service, service.getClassLoader())) {
            list.add(provider);
        }
        providers = Collections.unmodifiableList(list);
    }

    @SuppressWarnings("unchecked")
    public static <S> SpiLoader<S> load(Class<S> service) {
        return (SpiLoader<S>) LOADERS.computeIfAbsent(service, c -> new SpiLoader<>((Class<S>) c));
    }

    /**
     * The first registered provider, or null when none is registered.
     */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    public S getService() {
        return get();
    }

    /**
     * The provider whose class annotation (spi.ServiceProvider, service.ServiceProvider, ...)
     * carries this alias, or null.
     */
    public S get(String alias) {
        for (S provider : providers) {
            if (alias != null && alias.equals(aliasOf(provider.getClass()))) {
                return provider;
            }
        }
        return null;
    }

    public List<S> getAll() {
        return providers;
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    static String aliasOf(Class<?> clazz) {
        for (Annotation annotation : clazz.getAnnotations()) {
            try {
                Method alias = annotation.annotationType().getMethod("alias");
                return (String) alias.invoke(annotation);
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // an annotation without an alias
            }
        }
        return null;
    }
}
