/*
 * Reads Apollo toggles: whether a switch is allowed, one typed experiment parameter, or the
 * experiment's params JSON, returning defaults when no experiment exists.
 */
package cyvevia

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.jsbridge.IJson
import org.json.JSONObject

object ApolloSwitches {


    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val result = Apollo.getToggle(switchKey).experiment ?: return defaultValue
        return result.getParam(key, defaultValue)
    }

    fun isSwitchOn(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).allow
    }

    fun getJsonParams(apolloKey: String?): JSONObject? {
        val json: IJson? = Apollo.getToggle(apolloKey).experiment
        // No experiment yields an empty JSONObject, while an experiment lacking a params object
        // yields null from optJSONObject.
        return if (json == null) {
            JSONObject()
        } else {
            json.jsonObject.optJSONObject("params")
        }
    }
}
