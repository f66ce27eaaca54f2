// Stand-in for the map voice-assistant SDK's action execution result ([audio]'s SDK; [map]'s
// t5.ActionExecutor returns it): a type only.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
}
