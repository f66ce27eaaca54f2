// Stand-in for the toggle SDK (Apollo): a value that shows itself as JSON.
package com.didichuxing.apollo.sdk.jsbridge;

import org.json.JSONObject;

public interface IJson {
    JSONObject getJsonObject();
}
