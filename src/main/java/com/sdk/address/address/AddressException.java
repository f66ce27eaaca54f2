/*
 * A checked exception, so callers must catch or declare it; it holds only a message.
 */
package com.sdk.address.address;

/**
 * 地址参数不合法
 */
public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
