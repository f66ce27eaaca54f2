/*
 * Maps each engine call onto a Glide RequestManager chosen from the narrowest host that the
 * request or scope carries. It then builds a Glide request of the requested type and sends it into
 * an image view, into a wrapped target, or into a preload. When no host is found, the lookup
 * returns null and the call does nothing.
 */
package n7

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager as GlideManager
import imageloader.ImageLoaderUtils
import k7.SimpleTargetAdapter
import l7.ImageRequest
import l7.RequestBuilder
import l7.RequestManager
import o7.TargetWrapper

/**
 * The Glide engine: a scope that cannot host a load (detached view, finishing activity, removed
 * fragment) loads nothing.
 */
class GlideProvider : BaseProvider {

    override fun load(requestManager: RequestManager) {
        glide(requestManager)
    }

    override fun <R> into(requestBuilder: RequestBuilder<R>, imageView: ImageView) {
        glide(requestBuilder)?.let { request(it, requestBuilder).into(imageView) }
    }

    override fun <R> into(requestBuilder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        glide(requestBuilder)?.let { request(it, requestBuilder).into(SimpleTargetAdapter(targetWrapper)) }
    }

    override fun <R> preload(requestBuilder: RequestBuilder<R>) {
        glide(requestBuilder)?.let { request(it, requestBuilder).preload() }
    }

    override fun clear(requestManager: RequestManager) {
        // Only a scope that has a view clears Glide's request on that view; the scope's own
        // references are dropped either way.
        requestManager.getView()?.let { view -> glide(requestManager)?.clear(view) }
        requestManager.clear()
    }

    override fun pause(requestManager: RequestManager) {
        glide(requestManager)?.pauseRequests()
    }

    override fun resume(requestManager: RequestManager) {
        glide(requestManager)?.resumeRequests()
    }

    private fun glide(scope: RequestManager) = glide(scope.getView(), scope.getSupportFragment(),
        scope.getFrameworkFragment(), scope.getFragmentActivity() ?: scope.getActivity() ?: scope.getContext())

    private fun glide(request: ImageRequest<*>) = glide(request.view, request.supportFragment,
        request.frameworkFragment, request.fragmentActivity ?: request.activity ?: request.context)

    // The narrowest scope set wins: view, fragment, then activity or context.
    private fun glide(view: View?, fragment: Fragment?, frameworkFragment: android.app.Fragment?, context: Context?): GlideManager? =
        when {
            view != null -> ImageLoaderUtils.fromView(view)
            fragment != null -> ImageLoaderUtils.fromFragment(fragment)
            // A framework fragment with no activity makes this branch yield null, and no later
            // branch is tried.
            frameworkFragment != null -> frameworkFragment.activity?.let { ImageLoaderUtils.fromContext(it as Activity) }
            context != null -> ImageLoaderUtils.fromContext(context)
            else -> null
        }

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(manager: GlideManager, request: ImageRequest<R>): com.bumptech.glide.RequestBuilder<R> {
        val model = request.model
        // The type picks the Glide decoder, and the unchecked cast relies on R matching it, for
        // example BITMAP with R as Bitmap.
        return when (request.type) {
            ImageRequest.Type.GIF -> manager.asGif().load(model)
            ImageRequest.Type.BITMAP -> manager.asBitmap().load(model)
            ImageRequest.Type.FILE -> manager.asFile().load(model)
            // A null model is loaded as a null string, which Glide treats as a failed load; any
            // other model goes through ImageLoaderUtils.
            ImageRequest.Type.DRAWABLE -> if (model == null) manager.load(null as String?) else ImageLoaderUtils.loadRequest(manager, model)
        } as com.bumptech.glide.RequestBuilder<R>
    }
}
