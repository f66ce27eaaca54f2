/*
 * Fronts an image-loading backend: the with overloads each start a fresh RequestManager bound to
 * one view, context, activity or fragment, and load, into, preload and clear pass built requests
 * to a single BaseProvider. That provider is chosen once, when the object is first touched, and
 * every later call shares it.
 */
package l7

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import n7.BaseProvider
import o7.TargetWrapper
import tz.ServiceProviders

/**
 * @Description 用来包裹图片加载框架
 */
object GlideWrapper {
    /**
     * Set only by loadProvider; if the loader yields nothing, it stays unset and each delegating
     * method throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: BaseProvider

    init {
        // Runs on first access to the object, so the provider lookup finishes before any with or
        // load call returns.
        loadProvider()
    }

    @JvmStatic
    fun with(view: View): RequestManager {
        return RequestManager().setView(view)
    }

    @JvmStatic
    fun with(fragmentActivity: FragmentActivity): RequestManager {
        return RequestManager().setFragmentActivity(fragmentActivity)
    }

    @JvmStatic
    fun with(activity: Activity): RequestManager {
        return RequestManager().setActivity(activity)
    }

    @JvmStatic
    fun with(fragment: android.app.Fragment): RequestManager {
        return RequestManager().setFrameworkFragment(fragment)
    }

    @JvmStatic
    fun with(xFragment: androidx.fragment.app.Fragment): RequestManager {
        return RequestManager().setSupportFragment(xFragment)
    }

    @JvmStatic
    fun with(context: Context): RequestManager {
        return RequestManager().setContext(context)
    }

    fun load(requestManager: RequestManager) {
        sBaseProvider.load(requestManager)
    }

    fun <R> into(
        requestBuilder: RequestBuilder<R>,
        imageView: ImageView
    ) {
        sBaseProvider.into(requestBuilder, imageView)
    }

    // The last provider registered for BaseProvider wins
    private fun loadProvider() {
        val providers = ServiceProviders.load(
            BaseProvider::class.java
        )
        for (baseProvider in providers) {
            sBaseProvider = baseProvider
        }
    }

    fun <R> preload(requestBuilder: RequestBuilder<R>) {
        sBaseProvider.preload<R>(requestBuilder)
    }

    fun clear(requestBuilder: RequestManager) {
        sBaseProvider.clear(requestBuilder)
    }

    /**
     * Same delegation as the ImageView overload, but the provider receives a TargetWrapper as the
     * destination.
     */
    fun <R> into(
        requestBuilder: RequestBuilder<R>,
        targetWrapper: TargetWrapper<R>
    ) {
        sBaseProvider.into(requestBuilder, targetWrapper)
    }
}
