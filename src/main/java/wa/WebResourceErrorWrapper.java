package wa;

/**
 * A resource load error of a hybrid page.
 */
public interface WebResourceErrorWrapper {
}
