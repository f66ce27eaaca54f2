// Stand-in for the map voice-assistant SDK's action execution result (t5.ActionExecutor returns
// it): a type only.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
}
