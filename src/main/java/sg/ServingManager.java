/*
 * Contract for moving orders into and out of serving, addressed by order id, order type or Order
 * object, with optional Bundle extras. Operations that may fail report through the nullable
 * Callback, which receives the Order on success and no details on failure.
 */
package sg;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import order.Order;

public interface ServingManager {

    /**
     * The key name mirrors the forceGoServing parameter taken by four of the methods.
     */
    String KEY_FORCE_GO_SERVING = "force_go_serving";

    void goServing(@NonNull String orderId, boolean forceGoServing, @Nullable Bundle bundle, @Nullable Callback callback);

    void startServing(@NonNull String orderId, @Nullable String businessId, boolean forceGoServing, @Nullable Bundle bundle, @Nullable Callback callback);

    void checkServing(@NonNull String orderId, boolean forceGoServing, @Nullable Callback callback);

    void stopServing(String orderId);

    void dismissServing(@NonNull String orderId);

    void removeServing(String orderId);

    void updateServingState(@NonNull String orderId, @Nullable String state);

    /**
     * Unlike goServing, startServing and checkServing, the order id here may be null, so
     * implementations must handle a missing id.
     */
    void serveOrder(@NonNull String orderType, @Nullable String orderId, boolean forceGoServing, @Nullable Callback callback);

    void serve(Order order, @Nullable Bundle arguments);

    void setCurrentOrder(Order order);

    interface Callback {

        void onSuccess(Order order);

        void onFail();
    }
}
