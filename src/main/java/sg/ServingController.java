/*
 * Controls a serving process that can be started and queried while running, and reports finish,
 * error with a title, or cancel through one optional listener.
 */
package sg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ServingController {

    boolean isRunning();

    void start();

    /**
     * Passing null is allowed by the annotation.
     */
    void setListener(@Nullable Listener listener);

    interface Listener {
        void onFinish();

        void onError(@NonNull String title);

        void onCancel();
    }
}
