// Stand-in for the map base library's object helper (hidden names): null-safe equality.
package com.didi.hawaii.utils;

import java.util.Objects;

public final class hundredoneljytwm_2 {

    public static boolean hundredonerznydv(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
