package d1;

/**
 * Mark a resettable module
 * 
 * Put this module into initial state.
 * 
 */
public interface Resettable {
    /**
     * Puts the module back into its initial state.
     */
    void reset();
}
