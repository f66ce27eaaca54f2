/*
 * Starts the app's launcher activity under Robolectric and prints what came of it: the Application
 * class, the activity class, every log line written during start-up and the resulting view tree
 * with sizes. The qualifiers set the screen at 411 by 891 dp, so the printed sizes are the same on
 * every run.
 */
package com.peltelin.driver

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): the app under Robolectric, its host here.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // Falls back to a MAIN/LAUNCHER intent for the package when the package manager gives no
        // launch intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        println("Activity: ${activity.javaClass.name}")
        println("Start-up log:")
        // A log type is an android.util.Log priority, with VERBOSE at 2, so subtracting 2 indexes
        // the letter. For example, Log.INFO is 4, which gives index 2, 'I'. Any priority outside
        // 2..7 prints '?'.
        ShadowLog.getLogs().forEach { println("  ${"VDIWEA".getOrElse(it.type - 2) { '?' }}/${it.tag}: ${it.msg}") }
        println("View tree:")
        printTree(activity.window.decorView, "  ")
    }

    private fun printTree(view: View, indent: String) {
        // Resource names are looked up only for views that have an id; an id with no resource
        // entry gives null instead of throwing.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} ${view.width}x${view.height}")
        // Each level of children is indented by two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
