/*
 * Callback contract that hands a finished ActionResult to its listener.
 */
package t5;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionResultCallback {

    void onResult(ActionResult actionResult);

}
