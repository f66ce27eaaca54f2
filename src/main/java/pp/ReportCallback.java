/*
 * Receives one of two outcomes, cancel or confirm, from whatever holds it.
 */
package pp;

public interface ReportCallback {

    void onCancel();

    void onConfirm();
}
