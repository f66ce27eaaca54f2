package oz;

import java.io.IOException;
import java.io.InputStream;

/**
 * One connection made by Factory.create for a URL and the byte range from startOffset to
 * endOffset; call close when done to release its resources.
 */
public interface DownloadConnection {

    /**
     * close this connection and release all resources
     */
    void close();

    int getContentLength();

    InputStream getInputStream() throws IOException;

    void setCacheEnabled(boolean isCache) throws IOException;

    boolean isConnected();

    /**
     * @return response code
     */
    int getResponseCode() throws IOException;

    /**
     * Factory of connections
     */
    interface Factory {

        /**
         * create new connection
         *
         * @return new connection
         */
        DownloadConnection create(String url, long startOffset, long endOffset);

    }
}
