package cn

import org.json.JSONObject

class JsonUtil {

    companion object {

        @JvmStatic
        fun toStr(json: JSONObject?): String? = json?.toString()

        /**
         * Copies [src] into a new object and adds [extras]; returns null if building the object fails.
         */
        @JvmStatic
        fun merge(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            // put throws JSONException on a non-finite number, and runCatching turns that into a
            // null result.
            return kotlin.runCatching {
                JSONObject().apply {
                    src?.keys()?.let { keyIt ->
                        while (keyIt.hasNext()) {
                            val key = keyIt.next()

                            this.put(key, src.opt(key))
                        }
                    }

                    // A key already in src is overwritten by extras. A null value makes put remove
                    // the key rather than store null.
                    this.put(extras.first, extras.second)
                }
            }.getOrNull()
        }
    }

}
