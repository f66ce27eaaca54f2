// Stand-in for the security SDK's callback: a result and a URL the app should open.
package de;

import org.json.JSONObject;

public interface SafetyCallback {
    void onResult(JSONObject jsonObject);

    void onUrl(String url);
}
