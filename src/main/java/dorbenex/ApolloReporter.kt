/*
 * Converts Apollo SDK log and error records into ReportSdk events named apollo_log and
 * apollo_error, each carrying a string map and an empty second argument.
 */
package dorbenex

import annotation.Keep2
import com.didi.sdk.business.api.ReportSdk
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

class ApolloReporter {

    companion object {

        /**
         * 上报sdk日志
         */
        @Keep2
        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val map = HashMap<String, Any>()
            val extras = log.extras
            if (!extras.isNullOrEmpty()) {
                extras.forEach {
                    val k = it.key
                    val v = it.value
                    // Each extra key and value must be non-null, since a null one throws
                    // NullPointerException here and nothing is reported.
                    map[k!!] = v!!
                }
            }
            ReportSdk.getInstance().track("apollo_log", "", map)
        }

        /**
         * 上报sdk错误
         */
        @Keep2
        @JvmStatic
        fun reportError(log: ApolloErrorLog) {
            val tag = log.tag
            val message = log.message
            // Errors missing a tag or message are silently dropped; otherwise the tag becomes the
            // single key mapped to the message.
            if (null == tag || null == message) {
                return
            }
            val map = HashMap<String, Any>()
            map[tag] = message
            ReportSdk.getInstance().track("apollo_error", "", map)
        }

    }

}
