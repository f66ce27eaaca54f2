package serving;

import pagetrack.PageResolver;

/**
 * The in-trip (serving) business service.
 */
public final class ServingService {
    private static final ServingService INSTANCE = new ServingService();

    public static ServingService getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
