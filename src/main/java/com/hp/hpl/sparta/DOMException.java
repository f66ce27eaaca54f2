/*
 * Checked exception that carries a short numeric code with its message; the constructor sets both.
 */
package com.hp.hpl.sparta;

public class DOMException extends Exception {
    public static final short CODE_A = 3;
    public static final short CODE_B = 2;
    public static final short CODE_C = 8;

    public short code;

    public DOMException(short code, String message) {
        super(message);
        this.code = code;
    }
}
