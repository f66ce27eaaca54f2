package wa;

/**
 * Why a page's render process went away.
 */
public interface RenderGoneDetail {
    /**
     * A readable account of the loss, for the log.
     */
    String describe();
}
