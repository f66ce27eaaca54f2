package w4;

/**
 * Encodes a decimal id as lower-case hex.
 */
public class IdEncoder {
    public static String encode(String id) {
        return Long.toHexString(Long.parseLong(id));
    }
}
