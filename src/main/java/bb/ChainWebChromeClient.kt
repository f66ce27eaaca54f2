/*
 * Passes WebView page and browser-UI callbacks, expressed through project wrapper types, along a
 * singly linked chain of handler objects. Each open method hands its exact arguments to the next
 * link and returns that link's result, so a subclass handles a callback by overriding it and can
 * call super to keep the chain going. When the next link is missing, void callbacks simply stop,
 * shouldInterceptRequest yields null, onJsPrompt yields true and the other boolean callbacks yield
 * false. Links must be joined with setNext or attachNext before callbacks arrive, and the private
 * next reference is the only state a link holds.
 */
package bb

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.WebViewWrapper
import wa.FileChooser as FileChooserParamsWrapper
import wa.JsPromptResultWrapper
import wa.JsResultWrapper
import wa.RenderGoneDetail
import wa.ValueCallback as ValueCallbackWrapper
import wa.WebResourceErrorWrapper
import wa.WebResourceRequestWrapper
import hybrid.WebResponse as WebResourceResponseWrapper

/**
 * Link of a handler chain: every callback is forwarded to the next link, if any,
 * and falls back to a default result when the chain ends.
 */
abstract class ChainWebChromeClient {

    private val TAG = "FunctionItem"

    open fun onReceivedError(
        view: WebViewWrapper?,
        request: WebResourceRequestWrapper,
        error: WebResourceErrorWrapper
    )
    {
        next?.onReceivedError(view, request, error)
    }
    open fun onReceivedError(view: WebViewWrapper?, errorCode: Int, description: String?, failingUrl: String?) {
        next?.onReceivedError(view, errorCode, description, failingUrl)
    }
    open fun shouldOverrideUrlLoading(view: WebViewWrapper?, url: String?): Boolean {

        // With no next link this answers false, meaning no link in the chain claimed the URL.
        return next?.shouldOverrideUrlLoading(view, url) ?: false
    }
    open fun shouldOverrideUrlLoading(view: WebViewWrapper?, request: WebResourceRequestWrapper): Boolean {

        return next?.shouldOverrideUrlLoading(view, request) ?: false

    }
    open fun onReceivedHttpError(
        view: WebViewWrapper?,
        request: WebResourceRequestWrapper,
        errorResponse: WebResourceResponseWrapper
    ){
        next?.onReceivedHttpError(view, request, errorResponse)
    }
    open fun onPageFinished(view: WebViewWrapper?, url: String?) {
        next?.onPageFinished(view, url)
    }
    open fun openFileChooser(uploadMsg: ValueCallbackWrapper<Uri>, acceptType: String?, capture: String?)
    {
        next?.openFileChooser(uploadMsg, acceptType, capture)
    }

    open fun onLoadResource(view: WebViewWrapper?, url: String?) {
        next?.onLoadResource(view, url)
    }

    open fun onJsAlert(
        view: WebViewWrapper?,
        url: String?,
        message: String?,
        result: JsResultWrapper
    ): Boolean {
        return next?.onJsAlert(view,url, message,result) ?:false
    }

    open fun onShowFileChooser(
        view: WebViewWrapper?,
        filePathCallback: ValueCallbackWrapper<Array<Uri>>?,
        fileChooserParams: FileChooserParamsWrapper?
    ): Boolean {
        return next?.onShowFileChooser(view, filePathCallback,fileChooserParams) ?:false
    }

    open fun onProgressChanged(view: WebViewWrapper?, newProgress: Int) {
        next?.onProgressChanged(view, newProgress)
    }
    open fun onPageStarted(view: WebViewWrapper?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }
    open fun onReceivedTitle(view: WebViewWrapper?, title: String?) {

        next?.onReceivedTitle(view, title)
    }

    open fun shouldInterceptRequest(view: WebViewWrapper?, request: WebResourceRequestWrapper?): WebResourceResponseWrapper? {
        // Null from the chain's end means no link supplied a response for this request.
        return next?.shouldInterceptRequest(view, request)
    }
    open fun shouldInterceptRequest(view: WebViewWrapper?, url: String?): WebResourceResponseWrapper? {
        return next?.shouldInterceptRequest(view, url)
    }

    open fun onRenderProcessGone(view: WebViewWrapper?, detail: RenderGoneDetail): Boolean {
        // An empty remainder of the chain reports false for a lost render process.
        return next?.onRenderProcessGone(view, detail) ?: false
    }

    //JsPromptResult
    open fun onJsPrompt(
        view: WebViewWrapper?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResultWrapper
    ): Boolean {
        // Unlike the other boolean callbacks, the chain's end answers true here: a lone link that
        // doesn't override onJsPrompt returns true.
        return next?.onJsPrompt( view,  url,  message,  defaultValue, result) ?: true
    }

    open fun onJsConfirm(view: WebViewWrapper?, url: String?, message: String?, result: JsResultWrapper): Boolean {
       return next?.onJsConfirm( view,  url,  message, result) ?:false
    }

    open fun onConsoleMessage(consoleMessage:IConsoleMessage?): Boolean {
        // A console message reaching the end of the chain yields false.
        return next?.onConsoleMessage(consoleMessage)?:false
    }


    /**
     * Null marks the last link; to build A then B then C, call A.setNext(B) and then B.setNext(C).
     */
    private  var next: ChainWebChromeClient? = null
    fun getNext(): ChainWebChromeClient? {
        return next
    }
    /**
     * Overwrites the current successor, so every link that followed is no longer reachable from
     * here; passing null ends the chain at this link.
     */
    fun setNext(link: ChainWebChromeClient?){
        next = link
    }
    /**
     * Performs the same assignment as setNext but takes only a non-null link.
     */
    fun attachNext(link: ChainWebChromeClient){
        this.next = link
    }

}
