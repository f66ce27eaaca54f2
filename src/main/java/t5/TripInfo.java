/*
 * Exposes the order, driver and trip identifiers of one trip.
 */
package t5;

public interface TripInfo {
    public String getOrderId();
    public String getDriverId();
    public String getTripId();
}
