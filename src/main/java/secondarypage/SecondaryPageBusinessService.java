package secondarypage;

import pagetrack.PageResolver;

/**
 * The secondary pages' business service.
 */
public final class SecondaryPageBusinessService {
    private static final SecondaryPageBusinessService INSTANCE = new SecondaryPageBusinessService();

    public static SecondaryPageBusinessService getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
