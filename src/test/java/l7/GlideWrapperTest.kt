/*
 * Checks the Glide wrapper by loading a small PNG from the cache directory, first into an
 * ImageView and then into a TargetWrapper. It also checks which hosts ImageLoaderUtils will accept
 * for a load. Callbacks for the second load arrive through the main looper, so the test idles that
 * looper in a loop until the ready callback or a ten-second deadline.
 */
package l7

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.peltelin.driver.home.MainActivity
import imageloader.ImageLoaderUtils
import o7.TargetWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GlideWrapperTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun loadsIntoAnImageViewAndATargetWrapper() {
        val file = File(activity.cacheDir, "i.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val imageView = ImageView(activity)
        GlideWrapper.with(activity).load(file.path).into(imageView)
        // A tag under Glide's custom view target id shows that a request was attached to the view;
        // completion of this load is not awaited.
        assertNotNull(imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))

        val heard = mutableListOf<String>()
        GlideWrapper.with(activity).load(file.path).into(object : TargetWrapper<Drawable> {
            override fun onLoadStarted(placeholder: Drawable?) {
                heard += "started"
            }

            override fun onResourceReady(resource: Drawable) {
                heard += "ready"
            }
        })
        // The deadline keeps the test from hanging if loading never completes; the final assertion
        // then fails instead.
        val end = System.currentTimeMillis() + 10000
        while ("ready" !in heard && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("started", "ready"), heard)
    }

    @Test
    fun aDetachedViewOrFinishingActivityHostsNoLoad() {
        // A new view not attached to a window yields no loader, and the activity stops yielding
        // one once finish is called.
        assertNull(ImageLoaderUtils.fromView(ImageView(activity)))
        assertNotNull(ImageLoaderUtils.fromContext(activity))
        activity.finish()
        assertNull(ImageLoaderUtils.fromContext(activity))
    }
}
