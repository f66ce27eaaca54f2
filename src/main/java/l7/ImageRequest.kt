/*
 * A mutable request built by chaining. as*() picks the result type and load() the URL, each
 * returning the same object. into() then passes the request and its target to GlideWrapper. The
 * six scope fields are fixed at construction and may all be null.
 */
package l7

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import o7.TargetWrapper

/**
 * One image request: the scope it runs in, what to load and as what; into() hands it to
 * [GlideWrapper].
 */
class ImageRequest<T>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: Fragment?,
    val frameworkFragment: android.app.Fragment?,
    val view: View?
) {
    enum class Type { DRAWABLE, GIF, BITMAP, FILE }

    /**
     * Stays DRAWABLE until an as*() call changes it, and the last such call wins.
     */
    var type = Type.DRAWABLE
        private set
    var model: String? = null
        private set

    fun asGif() = apply { type = Type.GIF }

    fun asDrawable() = apply { type = Type.DRAWABLE }

    fun asBitmap() = apply { type = Type.BITMAP }

    fun asFile() = apply { type = Type.FILE }

    fun load(url: String?) = apply { model = url }

    fun into(imageView: ImageView) = GlideWrapper.into(this, imageView)

    fun into(targetWrapper: TargetWrapper<T>) = GlideWrapper.into(this, targetWrapper)
}
