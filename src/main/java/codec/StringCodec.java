package codec;

/**
 * The tracker's preference values: kept as plain text.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
