package w90;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    /**
     * Closes quietly; null does nothing.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
