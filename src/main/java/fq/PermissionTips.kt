/*
 * Overlays a permission explanation view on an Activity's decor view, using either a fixed title
 * and description per permission kind or caller-supplied text. Both show paths first dismiss the
 * previous tip, then inflate a fresh view into the shared decorView and rootView fields, so at
 * most one tip added by this object stays attached; dismiss detaches it. Null or non-Activity
 * contexts are ignored.
 */
package fq

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.permission.Permisssion

@SuppressLint("StaticFieldLeak")
object PermissionTips {
    /**
     * Decor view of the Activity most recently passed to a show method; checked with isInitialized
     * because it stays unset until the first show call.
     */
    private lateinit var decorView: ViewGroup
    /**
     * Most recently inflated tip; it may never have been attached if the text checks failed.
     */
    private lateinit var rootView: View

    fun showPermission(context: Context?, permission: Permisssion) {
        if (context == null || context !is Activity) return
        // Removes the earlier tip from its own decor view before decorView is replaced; after the
        // reassignment, removeView would target the new decor view instead.
        dismiss()
        decorView = context.window.decorView as ViewGroup
        // With attachToRoot false, the view gets layout params from the decor view but is only
        // added below, once the text is known.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.map_common_permission_desc_view,
            decorView, false
        )
        val permssionName: TextView = rootView.findViewById(R.id.permission_name)
        val permissionDesc: TextView = rootView.findViewById(R.id.permission_desc)
        // These stay empty for a permission that falls into the else branch, so no tip is added
        // for it.
        var title = ""
        var desc = ""
        when (permission) {
            Permisssion.CAMERA -> {
                title = context.getString(R.string.map_permission_camera_title)
                desc = context.getString(R.string.map_permission_camera_desc)
            }
            Permisssion.CONTACT -> {
                title = context.getString(R.string.map_permission_contacter_title)
                desc = context.getString(R.string.map_permission_contacter_desc)
            }
            Permisssion.LOCTION -> {
                title = context.getString(R.string.map_permission_loction_title)
                desc = context.getString(R.string.map_permission_loction_desc)
            }
            Permisssion.RECORD_AUDIO -> {
                title = context.getString(R.string.map_permission_record_audio_title)
                desc = context.getString(R.string.map_permission_record_audio_desc)
            }
            Permisssion.EXTERNAL_STORAGE -> {
                title = context.getString(R.string.map_permission_external_storage_title)
                desc = context.getString(R.string.map_permission_external_storage_desc)
            }
            else -> {}
        }
        // Requiring both strings to be non-empty means an unmapped permission or an empty string
        // resource leaves the screen without a tip, since the old one was already dismissed.
        if (title.isNotEmpty() && desc.isNotEmpty() && ::decorView.isInitialized) {
            permssionName.text = title
            permissionDesc.text = desc
            decorView.addView(rootView)
        }
    }


    // Removes the last shown tip view from the decor view, if a decor view was set.
    fun dismiss() {
        // ViewGroup.removeView ignores a view that is not its child, so calling this twice or
        // after a skipped add does nothing.
        if (::decorView.isInitialized) {
            decorView.removeView(rootView)
        }
    }

    /**
     * Same flow as showPermission but with caller-given text; a null or empty name or desc only
     * dismisses the previous tip.
     */
    fun show(context: Context?, name: String?, desc: String?) {
        if (context == null || context !is Activity) return
        dismiss()
        decorView = context.window.decorView as ViewGroup
        rootView = LayoutInflater.from(context).inflate(
            R.layout.map_common_permission_desc_view,
            decorView, false
        )
        val permssionName: TextView = rootView.findViewById(R.id.permission_name)
        val permissionDesc: TextView = rootView.findViewById(R.id.permission_desc)
        if (!name.isNullOrEmpty() && !desc.isNullOrEmpty() && ::decorView.isInitialized) {
            permssionName.text = name
            permissionDesc.text = desc
            decorView.addView(rootView)
        }
    }



}
