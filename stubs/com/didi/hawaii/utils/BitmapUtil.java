// Stand-in for the map base library's bitmap helper: asset bitmaps and nine-patch drawables.
package com.didi.hawaii.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.didi.map.common.MapAssets;

public final class BitmapUtil {

    public static Bitmap getBitmapFromAsset(Context context, String path) {
        return MapAssets.bitmap(context, path);
    }

    /** A drawable of a compiled nine-patch bitmap; null for a plain bitmap (or none). */
    public static NinePatchDrawable getNinePathDrawableFromBitmap(Context context, Bitmap bitmap) {
        byte[] chunk = bitmap == null ? null : bitmap.getNinePatchChunk();
        if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
            return null;
        }
        return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
    }
}
