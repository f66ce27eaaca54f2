/*
 * Obtains a Glide RequestManager for a View, Context or Fragment and builds a Drawable request
 * from many resource types. A from method returns null when the view is detached, the fragment is
 * being removed or not added, or the Activity is unavailable. Callers get a manager first and pass
 * it to loadRequest with the resource.
 */
package imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityUtils
import java.io.File

internal class ImageLoaderUtils {
    companion object {
        /**
         * A view that is not attached to a window gets null instead of a manager bound to it.
         */
        internal fun fromView(view: View): RequestManager? {
            return if (view.isAttachedToWindow) {
                Glide.with(view)
            } else {
                null
            }
        }

        /**
         * The three branches pass the same object, but the smart cast picks the FragmentActivity,
         * Activity or Context overload of Glide.with. The return inside let exits fromContext, and
         * a null from unwrapContext gives null.
         */
        internal fun fromContext(context: Context): RequestManager? {
            return unwrapContext(context)?.let {
                when (it) {
                    is FragmentActivity -> {
                        return Glide.with(it)
                    }
                    is Activity -> {
                        return Glide.with(it)
                    }
                    else -> {
                        return Glide.with(it)
                    }
                }
            }
        }

        // 取出可用于加载的 Context，所属 Activity 不可用时返回 null
        private fun unwrapContext(context: Context): Context? {
            // The Activity case must come before ContextWrapper, because every Activity is also a
            // ContextWrapper.
            when (context) {
                is Activity -> {
                    return if (ActivityUtils.isActivityUnavailable(context)) {
                        null
                    } else {
                        context
                    }
                }
                is ContextWrapper -> {
                    // A wrapper around an Activity is replaced by the Activity itself, so
                    // fromContext can use an Activity overload. Other wrappers pass through
                    // unchanged.
                    if (context.baseContext is Activity) {
                        val activity = context.baseContext
                        return if (ActivityUtils.isActivityUnavailable(activity as? Activity?)) {
                            null
                        } else {
                            context.baseContext
                        }
                    }
                    return context
                }
                else -> {
                    return context
                }
            }
        }

        internal fun fromFragment(fragment: Fragment): RequestManager? {
            return fragment.let {
                if (it.isRemoving || !it.isAdded) {
                    null
                } else Glide.with(it)
            }

        }

        internal fun loadRequest(reqManager: RequestManager, res: Any): RequestBuilder<Drawable> {
            // Each branch calls the load overload for its smart-cast type, and any other type
            // falls to the generic Object overload.
            return when (res) {
                is String -> {
                    reqManager.load(res)
                }
                is Int -> {
                    reqManager.load(res)
                }
                is File -> {
                    reqManager.load(res)
                }
                is Uri -> {
                    reqManager.load(res)
                }
                is ByteArray -> {
                    reqManager.load(res)
                }
                is Bitmap -> {
                    reqManager.load(res)
                }
                is Drawable -> {
                    reqManager.load(res)
                }
                else -> {
                    reqManager.load(res)
                }
            }
        }
    }

}
