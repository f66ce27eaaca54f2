package extrapage;

import pagetrack.PageResolver;

/**
 * The extra pages' business service.
 */
public final class ExtraPageBusinessService {
    private static final ExtraPageBusinessService INSTANCE = new ExtraPageBusinessService();

    public static ExtraPageBusinessService getInstance() {
        return INSTANCE;
    }

    /** Its pages are absent from this app, so it names none. */
    public PageResolver getPageResolver() {
        return PageResolver.NONE;
    }
}
