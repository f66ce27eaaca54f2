package resolvercenter;

import pagetrack.PageResolver;

/**
 * The extra pages' resolver.
 */
public final class ResolverCenter {
    private static final ResolverCenter INSTANCE = new ResolverCenter();

    public static ResolverCenter getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
