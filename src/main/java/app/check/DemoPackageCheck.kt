/*
 * Reports whether the app runs under one fixed demo package name.
 */
package app.check

import device.AppInfo

object DemoPackageCheck {
    fun isDemoPackage(): Boolean {
        return try {
            val packageName: String? = AppInfo.packageName()
            // A null name becomes empty and so compares unequal.
            return (packageName ?: "") == "com.example.lolly.demo"
        } catch (e: Exception) {
            e.printStackTrace()
            // Any lookup exception counts as not the demo package.
            false
        }
    }
}
