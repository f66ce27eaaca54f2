/*
 * Callback that receives the new checked state after a toggle.
 */
package k6;

public interface OnToggleListener {
    void onToggle(boolean checked);
}
