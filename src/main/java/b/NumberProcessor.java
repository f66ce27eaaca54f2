package b;

import androidx.annotation.NonNull;

/**
 * Turns the card numbers read frame by frame into a stable one.
 */
public abstract class NumberProcessor {

    /**
     * Returns the stable number, or null while there is none yet.
     */
    public abstract String process(@NonNull String text);
}
