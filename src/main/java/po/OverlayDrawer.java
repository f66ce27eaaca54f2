/*
 * Holds the paint, timing and camera-permission flags for an overlay drawn over a capture screen,
 * with the activity as its context. The constructor sizes a round-capped, anti-aliased stroke from
 * the screen density. start and stop bracket a timed run through running and startTime, and
 * updatePermission sets or clears waitingPermission from the camera grant.
 */
package po;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

/**
 * Drawing state tied to one CaptureExtendActivity, which supplies the context, display density and
 * camera permission.
 */
public class OverlayDrawer {
    public static final float HALF_OFFSET = 0.5f;
    public final CaptureExtendActivity activity;
    public final float density;
    public long startTime;
    public final Paint paint = new Paint();
    public boolean running = false;
    public boolean hidden = false;
    public boolean waitingPermission = false;
    public final float strokeWidth;

    public OverlayDrawer(CaptureExtendActivity cameraPreviewActivity) {
        this.activity = cameraPreviewActivity;
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.density = getContext().getResources().getDisplayMetrics().density;
        // Stroke width is the density plus half a pixel, so density 3.0 gives 3.5 and density 1.0
        // gives 1.5.
        this.strokeWidth = (this.density * 1.0f) + 0.5f;
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    public final Context getContext() {
        return this.activity;
    }

    public void draw(Canvas canvas) {
    }

    public final void drawProgress(Canvas canvas, long elapsed) {
    }

    public void release() {
    }

    public void start(boolean enabled) {
        // A call with enabled false, or one made while already running, changes nothing, so the
        // first start time is kept.
        if (!enabled || this.running) {
            return;
        }
        this.running = true;
        this.startTime = System.currentTimeMillis();
    }

    public void stop() {
        if (this.running) {
            this.running = false;
            this.startTime = 0L;
        }
    }

    public void updatePermission(boolean required) {
        // When the permission is not required or is already granted, both flags clear. Otherwise
        // only waitingPermission is set, and hidden keeps its value.
        if (!required || ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            this.waitingPermission = false;
            this.hidden = false;
            return;
        }
        this.waitingPermission = true;
    }

}
