/*
 * Opens an input stream for a given file name, or throws IOException.
 */
package w30;

import java.io.IOException;
import java.io.InputStream;

public interface StreamOpener
{
    InputStream open(String fileName) throws IOException;
}
