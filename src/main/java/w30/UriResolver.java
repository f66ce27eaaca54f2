package w30;

import android.net.Uri;

/**
 * <p>
 * 解析 URI。
 * </p>
 */
public interface UriResolver {
    /**
     * 地址解析的回调。
     */
    interface Callback {
        /**
         * 地址解析的回调。
         *
         * @param uri 解析后的地址。
         */
        void onUriResolved(Uri uri);
    }

    /**
     * 获取静态地址。
     *
     * @param uriId 地址 ID；不能为空。
     * @param callback 解析回调；不能为空。
     */
    void fetch(int uriId, Callback callback);

    /**
     * 从服务端获取。
     *
     * @param callback 解析回调；不能为空。
     */
    void fetch(Callback callback);
}
