// Stand-in for the map SDK's icon factory.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor createFromBitmap(Bitmap bitmap, boolean recycle) {
        return new BitmapDescriptor(bitmap);
    }
}
