/*
 * Wraps one MessageDialog as a loading indicator behind the DialogService interface. The
 * constructor builds the dialog once, using a default tip text when no message is given. Every
 * show variant goes through showInternal, which may set new text, shows the dialog and, for a
 * positive timeout, posts a shared runnable that calls dismiss later. dismiss hides the dialog and
 * drops that runnable, so the next timed show creates a new one.
 */
package dialogservice

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ThreadPoolUtils
import com.didi.sdk.tools.widgets.R
import dialog.DefaultDialogFactory
import dialog.DialogFactory
import dialog.MessageDialog
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

open class LoadingDialogService(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: DialogFactory = DefaultDialogFactory()
) : DialogServiceProvider.DialogService {

    /**
     * Created lazily on the first timed show and set back to null by dismiss; the same instance is
     * both posted and passed for removal.
     */
    protected var mAutoDismissRunnable: Runnable? = null

    @JvmField
    protected var mDialog: MessageDialog? = null

    init {
        // Only null falls back to the resource string; an empty msg is passed through unchanged.
        val message = if (msg == null) context.resources.getString(R.string.kf_default_loading_tips) else msg
        mDialog = MessageDialog.create(context, message, cancelable, dimEnable, factory)
    }

    override fun isShowing(): Boolean {
        return isLoading()
    }

    /**
     * Reports false when no dialog was created, otherwise whatever the dialog says about being
     * displayed.
     */
    fun isLoading(): Boolean {
        return if (null != mDialog) {
            mDialog!!.isDisplayed()
        } else false
    }

    override fun show(): Dialog? {
        showInternal(null, 0)
        return mDialog
    }

    override fun show(timeout: Long): Dialog? {
        showInternal(null, timeout)
        return mDialog
    }

    override fun show(msg: String?): Dialog? {
        showInternal(msg, 0)
        return mDialog
    }

    /**
     * A null or empty msg keeps the current text, so show("Saving") followed by show() still
     * displays "Saving"; any exception from setting text, showing or posting is swallowed and the
     * caller still gets the dialog back.
     */
    private fun showInternal(msg: String? = null, timeout: Long = 0L) {
        if (null != mDialog) {
            try {
                if (!TextUtils.isEmpty(msg)) mDialog!!.setMessage(msg)
                mDialog!!.show()
                // A timeout of zero or less leaves the dialog up until dismiss is called.
                if (timeout > 0L) {
                    ensureAutoDismissRunnable()
                    ThreadPoolUtils.postDelayed(mAutoDismissRunnable, timeout)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun ensureAutoDismissRunnable() {
        // A second timed show while one is pending posts this same runnable again instead of
        // making a new one.
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        if (mDialog != null) {
            try {
                mDialog!!.dismiss()
            } catch (e: Exception) {
            }
        }
        // Runs even when there is no dialog, so a pending auto-dismiss is still removed and the
        // field cleared.
        val runnable = mAutoDismissRunnable
        if (runnable != null) {
            Schedulers.removeCallbacks(runnable)
            mAutoDismissRunnable = null
        }
    }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: DialogFactory?
        ): LoadingDialogService {
            // Java callers may pass null, which the constructor's own default would not cover, so
            // it is replaced here.
            return LoadingDialogService(context, msg, cancelable, dimEnable, factory ?: DefaultDialogFactory())
        }
    }
}
