/*
 * Collects methods marked with ExportMethod from a fixed set of classes into a map from exported
 * name to a (class, method) pair, then serves lookups and a JSON list of the names. The find
 * methods read the map as it stands, so scanMethods must run first or they return null.
 */
package ub

import java.lang.reflect.Method

import org.json.JSONArray

/**
 * SDK对外暴露的Module
 */
class ExportModule(val ExportModuleName: String, private val clzSet: Set<Class<*>>) {

    private val mClzMethods = mutableMapOf<String, Pair<Class<*>, Method>>()

    fun findClass(methodName: String): Class<*>? {
        return mClzMethods[methodName]?.first
    }

    fun scanMethods() {
        for (item in clzSet) {
            // Class.methods lists only public methods, inherited ones included. A name that
            // repeats across methods keeps the last one scanned.
            for (methodItem in item.methods) {
                methodItem.getAnnotation(ExportMethod::class.java)?.let {
                    for (apiName in it.value) {
                        mClzMethods[apiName] = Pair(item, methodItem)
                    }
                }
            }
        }
    }

    fun findMethod(methodName: String): Method? {
        return mClzMethods[methodName]?.second
    }

    fun findEntry(methodName: String): Pair<Class<*>, Method>? {
        return mClzMethods[methodName]
    }

    fun toJsonArray(): JSONArray {
        var arr = JSONArray()
        // The scan runs lazily here. If no method is exported, the scan repeats on every call.
        if (mClzMethods.isEmpty()) {
            scanMethods()
        }
        mClzMethods.keys.forEach {
            arr.put(it)
        }
        return arr
    }
}
