// Stand-in for the map base library's object helper: null-safe equality.
package com.didi.hawaii.utils;

import java.util.Objects;

public final class ObjectUtil {

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
