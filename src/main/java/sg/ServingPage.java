/*
 * Page contract that can be set cancelable and started with a context, scene, message and order
 * id.
 */
package sg;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServingPage {
    
    /**
     * String key names for the scene and message values.
     */
    String KEY_PARAMS_SCENE = "params_scene";
    String KEY_PARAMS_MSG = "params_msg";
    
    void setCancelable(boolean cancelable);
    
    void startScene(Context context, int scene, String msg, String orderId);
    
    /**
     * Scene
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Scene {
        /**
         * SOURCE retention drops the annotation at compile time, so only these int values, 1 to 3,
         * reach startScene's scene argument.
         */
        int SCENE_SERVING = 1;
        int SCENE_ORDER = 2;
        int SCENE_PAYMENT = 3;
    }
}
