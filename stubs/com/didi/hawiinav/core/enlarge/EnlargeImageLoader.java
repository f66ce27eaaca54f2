// Stand-in for the navigation engine's EnlargeImageLoader: a type only.
package com.didi.hawiinav.core.enlarge;

public class EnlargeImageLoader {
    public static class EnlargeImage {
    }
}
