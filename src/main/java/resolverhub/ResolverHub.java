package resolverhub;

import pagetrack.PageResolver;

/**
 * The secondary pages' resolver.
 */
public final class ResolverHub {
    private static final ResolverHub INSTANCE = new ResolverHub();

    public static ResolverHub getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
