/*
 * Computes a scan frame inset from each side of a width-by-height area by fixed fractions.
 */
package p;

import android.graphics.Rect;

public class ScanRectUtils {

    public static float topRatio;
    public static float leftRatio;

    public static final int HEIGHT = 480;
    public static final int MID_HEIGHT = 428;
    public static final int SMALL_HEIGHT = 270;
    public static final int MAX_WIDTH = 640;

    // 按比例计算扫描框
    public static Rect getScanRect(int width, int height) {
        // If either ratio is zero, both are reset to the defaults.
        if (topRatio == 0 || leftRatio == 0) {
            topRatio = 0.2890625F;
            leftRatio = 0.054166667F;
        }
        Rect rect = new Rect();
        // Insets are symmetric: width 1000 and height 1000 give left 54, top 289, right 946 and
        // bottom 711.
        int left = (int) (leftRatio * width);
        int top = (int) (topRatio * height);
        rect.left = left;
        rect.top = top;
        rect.right = width - left;
        rect.bottom = height - top;
        return rect;
    }
}
