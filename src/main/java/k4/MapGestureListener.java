/*
 * Callbacks for custom map gestures. They cover single-pointer events (down, up, taps, long press,
 * drag, scroll, fling) and two-finger events (pinch, scale, rotate, move). Queries gate scrolling
 * and rotation, and a reset hook clears state. Every method except reset returns a boolean, whose
 * meaning the interface leaves to implementers.
 */
package k4;

import android.graphics.PointF;

/**
 * 自定义 地图手势监听
 */
public interface MapGestureListener {
    boolean onDrag(float x, float y);

    boolean onDragEnd(float x, float y);

    boolean onScale(PointF p0, PointF p1, float scale);

    boolean onMove(float x, float y);

    boolean isScrollEnabled();

    boolean onPinchStart(float x, float y);

    void reset();

    /**
     * Unlike onScale, this passes the scale as a double and adds a rotation in degrees.
     */
    boolean onScaleRotate(PointF p0, PointF p1, double scale, double degree);

    boolean isRotateEnabled();

    boolean onTwoFingerMove(float x, float y);

    boolean onSlide(float v);

    boolean onRotateDelta(float angle);

    boolean onDoubleTap(float x, float y);

    boolean onDown(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onLongPress(float x, float y);

    boolean onScroll(float distanceX, float distanceY);

    boolean onSingleTap(float x, float y);

    boolean onUp(float x, float y);
}
