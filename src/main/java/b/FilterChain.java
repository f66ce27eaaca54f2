package b;

import androidx.annotation.NonNull;

/**
 * Filters that reject single OCR readings.
 */
public final class FilterChain {
    private FilterChain() {
    }

    public interface Filter<T> {
        /** True when the reading is to be dropped. */
        boolean isInvalid(@NonNull T item);
    }
}
