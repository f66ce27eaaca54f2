/*
 * Returns a new HHDialogFragment built over the given DialogInfo for each request; nothing shows
 * until the caller shows it.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * The registered DialogServiceProvider: every dialog is an [HHDialogFragment].
 */
class HHDialogServiceProvider : DialogServiceProvider {
    override fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment =
        HHDialogFragment(dialogInfo)
}
