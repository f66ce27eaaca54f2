// Stand-in for the map voice-assistant SDK's action result: a type only (its callers hand it on).
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
}
