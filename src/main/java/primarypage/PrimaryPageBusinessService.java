package primarypage;

import pagetrack.PageResolver;

/**
 * The primary pages' business service.
 */
public final class PrimaryPageBusinessService {
    private static final PrimaryPageBusinessService INSTANCE = new PrimaryPageBusinessService();

    public static PrimaryPageBusinessService getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
