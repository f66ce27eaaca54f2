/*
 * Static wrappers over NetUtil's POST and GET that return only the response body bytes.
 */
package d7;

import com.didi.hawaii.net.NetUtil;

public class NetClient {
    public static byte[] post(String url, byte[] data) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, data);
        // A null response becomes a null result; exceptions from NetUtil propagate to the caller.
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }

    public static byte[] get(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        if (response == null) {
            return null;
        }
        return response.bytResponse;
    }
}
