/*
 * Contract that executes an ActionResult and returns its execution outcome.
 */
package t5;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {

    ActionExecResult execute(ActionResult result);

}
