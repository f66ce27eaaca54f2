/*
 * Holds constant base hosts and path prefixes for payment HTTP endpoints, kept as separate host
 * and path strings.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {

    public static final String COMMON_HOST = "https://common.payservice.example";
    public static final String PAY_HOST = "https://pay.payservice.example";

    /**
     * Both of these prefixes end with a slash, while the wallet path below does not.
     */
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";

    public static final String WEB_WALLET_PAY_PATH = "/web_wallet/passenger/pay";
}
