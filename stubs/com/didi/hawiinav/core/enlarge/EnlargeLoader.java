// Stand-in for the navigation engine's EnlargeLoader: a type only.
package com.didi.hawiinav.core.enlarge;

public class EnlargeLoader {
    public static class Picture {
    }
}
