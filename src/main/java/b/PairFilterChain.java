package b;

/**
 * Filters over pairs of OCR readings, such as a card number with its valid date.
 */
public final class PairFilterChain {
    private PairFilterChain() {
    }

    public interface Filter<A, B> {
    }
}
