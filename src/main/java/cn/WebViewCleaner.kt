/*
 * Tears down WebViews. release pauses page media through an injected script, then detaches the
 * view and destroys it. releaseFusion runs that teardown and then frees the FusionWebView's own
 * resources. Both return false only for a null view.
 */
package cn

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewCleaner {

    companion object {
        /**
         * Pauses any audio/video, detaches the view from its parent and destroys it.
         */
        @JvmStatic
        fun release(view: WebView?): Boolean {
            if (view != null) {
                // Gathers every audio and video element and pauses each one, logging the stack of
                // any pause that throws instead of stopping.
                view.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                view.clearFocus()
                (view.parent as? ViewGroup)?.removeView(view)
                view.removeAllViews()
                view.destroy()

                return true
            }

            return false
        }

        @JvmStatic
        fun releaseFusion(view: FusionWebView?): Boolean {
            if (view != null) {
                release(view)
                // Runs only after the shared WebView teardown in release has finished.
                view.releaseResources()

                return true
            }

            return false
        }
    }

}
