// Stand-in for the hybrid engine's mime helper: the mime type of a URL's file extension
// (android.webkit.MimeTypeMap), or null.
package zb;

import android.webkit.MimeTypeMap;

public final class MimeUtil {
    private MimeUtil() {
    }

    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension == null || extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
