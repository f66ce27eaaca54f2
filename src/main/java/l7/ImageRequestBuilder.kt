/*
 * Collects the Android hosts a load is tied to (context, activity, fragment activity, support or
 * framework fragment, view) and hands them to new ImageRequest instances. Each setter stores one
 * host and returns the same builder, so calls can be chained before a factory method. Each factory
 * method builds a fresh ImageRequest from whatever the six fields hold at that moment, calls one
 * type-selecting method on it and returns it. Pause and resume pass the builder itself to
 * ImageLoader. clear resets every host to null, so requests built afterwards get only nulls until
 * setters run again.
 */
package l7

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

class ImageRequestBuilder{
    /**
     * Any subset of the six hosts may be set; nothing here checks that at least one is non-null
     * before a request is built.
     */
    private var mContext:Context?=null
    private var activity:Activity?=null
    private var fragmentActivity:FragmentActivity?=null
    private var supportFragment:Fragment?=null
    private var frameworkFragment: android.app.Fragment?=null
    private var view:View?=null

    fun getSupportFragment(): Fragment?{
        return supportFragment
    }

    fun getActivity(): Activity? {
        return activity
    }
    fun getContext(): Context? {
        return mContext
    }
    fun getFrameworkFragment(): android.app.Fragment? {
        return frameworkFragment
    }

    fun getView(): View? {
        return view
    }
    fun getFragmentActivity():FragmentActivity? {
        return fragmentActivity
    }


    /**
     * Passes this builder, not a request, so ImageLoader receives the holder with its current host
     * fields.
     */
    fun pauseRequests() {
        return ImageLoader.pause(this)
    }

    fun resumeRequests() {
        return ImageLoader.resume(this)
    }

    /**
     * The fields are read once, when the request is constructed, so later setter or clear calls on
     * the builder do not reach a request already returned.
     */
    fun asGif():ImageRequest<Drawable>{
        val imageRequest = ImageRequest<Drawable>(
            mContext,
            activity ,
            fragmentActivity,
            supportFragment,
            frameworkFragment ,
            view
        )

        imageRequest.asGif()

        return imageRequest
    }

    fun asDrawable():ImageRequest<Drawable>{
        val imageRequest= ImageRequest<Drawable>(
            mContext,
            activity,
            fragmentActivity,
            supportFragment,
            frameworkFragment,
            view
        )
        imageRequest.asDrawable()
        return imageRequest

    }
    fun load(url: String?):ImageRequest<Drawable>{
        val imageRequest= ImageRequest<Drawable>(
            mContext,
            activity,
            fragmentActivity,
            supportFragment,
            frameworkFragment,
            view
        )

        // The url goes to the request first and asDrawable is applied after, so load yields a
        // Drawable request like asDrawable but with a source already given; a null url is passed
        // through as is.
        imageRequest.load(url)

        imageRequest.asDrawable()

        return imageRequest
    }
    fun asBitmap():ImageRequest<Bitmap>{
        val imageRequest= ImageRequest<Bitmap>(
            mContext,
            activity,
            fragmentActivity,
            supportFragment,
            frameworkFragment,
            view
        )

        imageRequest.asBitmap()
        return imageRequest

    }
    fun asFile():ImageRequest<File>{
        val imageRequest= ImageRequest<File>(
            mContext,
            activity,
            fragmentActivity,
            supportFragment,
            frameworkFragment,
            view
        )
        imageRequest.asFile()
        return imageRequest
    }


    /**
     * Only drops the builder's own references; requests already built keep the hosts they were
     * given.
     */
    fun clear() {
        mContext = null
        activity = null
        fragmentActivity = null
        supportFragment = null
        frameworkFragment = null
        view = null

    }

    /**
     * Replaces any earlier host of the same kind, while hosts of other kinds stay set, so several
     * can coexist on one builder.
     */
    fun setActivity(activity: Activity): ImageRequestBuilder {
        this.activity = activity
        return this
    }

    fun setContext(context: Context):ImageRequestBuilder {
        this.mContext = context
        return this
    }
    fun setView(view: View): ImageRequestBuilder {
        this.view = view
        return this
    }
    fun setFrameworkFragment(fragment: android.app.Fragment): ImageRequestBuilder {
        this.frameworkFragment = fragment
        return this
    }
    fun setSupportFragment(xFragment: Fragment): ImageRequestBuilder {
        this.supportFragment = xFragment
        return this
    }

    fun setFragmentActivity(activity: FragmentActivity): ImageRequestBuilder {
        this.fragmentActivity = activity
        return this
    }
}
