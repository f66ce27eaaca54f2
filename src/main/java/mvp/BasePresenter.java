package mvp;

/**
 * A presenter of the MVP screens.
 */
public interface BasePresenter {
}
