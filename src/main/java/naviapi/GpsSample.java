/*
 * Declares GpsSample with one public float field, velocity.
 */
package naviapi;

public class GpsSample {
    public float velocity;
}
