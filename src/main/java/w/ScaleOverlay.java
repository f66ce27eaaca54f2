/*
 * Adds one float scale setter, with a parameter named in meters, to BaseOverlay.
 */
package w;

public interface ScaleOverlay extends BaseOverlay {
    void setScale(float mapScaleInMeter);
}
