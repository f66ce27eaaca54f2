/*
 * Empty marker type with no methods; Projection and UpdatableDelegate extend it.
 */
package w;

public interface BaseDelegate {
}
