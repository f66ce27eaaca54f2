/*
 * Builds the dialog from the DialogInfo given to the constructor. onViewCreated fills in the
 * title, content and image, adds one equal-width button per entry and reports the info's track
 * event. A rebuilt instance gets the default info, so onCreate closes it. Subclasses can swap the
 * image or content view by overriding the two lookups.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.closeIfRebuilt
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The app's dialog: image, title, content and a row of buttons; a button tells the info's
 * listener its type, scheme type and key, then closes the dialog.
 */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) :
    DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The info and its listener are not saved.
        closeIfRebuilt(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With cancelable false, back presses and outside taps leave the dialog open, and only its
        // buttons close it.
        isCancelable = dialogInfo.cancelable
        view.findViewById<TextView>(R.id.hh_dialog_title).apply {
            text = dialogInfo.title
            // A null or empty title hides the view, so no blank line remains.
            visibility = if (dialogInfo.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // If a subclass returns null here, the content stays unset.
        textView()?.text = dialogInfo.content
        imageView()?.setImageResource(R.drawable.hh_dialog_image)
        val buttons = view.findViewById<LinearLayout>(R.id.hh_dialog_buttons)
        // Each button gets width 0 and weight 1, so three buttons each take a third of the row; a
        // null list adds none.
        dialogInfo.button?.forEach { button ->
            buttons.addView(TextView(view.context).apply {
                text = button.text
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context,
                    if (button.is_highlight) R.color.hh_dialog_button_highlight else R.color.hh_dialog_button))
                setOnClickListener {
                    // The listener hears the click before the dismiss, and without a listener the
                    // button still closes the dialog.
                    dialogInfo.buttonClickListener?.onButtonClick(button.type, button.schemeType, button.key)
                    dismissAllowingStateLoss()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // The event is tracked each time the view is created, if the info has one.
        dialogInfo.trackEvent?.let { ReportSdk.getInstance().trackEvent(it.eventId, it.attrs) }
    }

    open fun imageView(): ImageView? = view?.findViewById(R.id.hh_dialog_image)

    open fun textView(): KfTextView? = view?.findViewById(R.id.hh_dialog_content)
}
