/*
 * A full-width, bottom-anchored dialog with an optional title, detail text, a close control and
 * one confirm button. Callers set the title, detail and confirm text and listener through the
 * setters before the view is created, because bindViews copies these fields into the views only
 * once, from onViewCreated. Setter calls made after that do not change a dialog already on screen.
 * onCreateView styles the window and inflates the layout, and onStart sizes it. Both the close
 * control and the confirm button end by dismissing the dialog.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {

    public View closeButton;
    public TextView titleView;
    public TextView detailView;
    public TextView confirmButton;

    public String detailText;
    public String titleText;

    public String confirmText;
    public View.OnClickListener confirmListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // Removing the title bar works here because the window's content view is not yet attached
        // when onCreateView runs.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width, anchored to the bottom
            DisplayMetrics dm = new DisplayMetrics();
            // The default display's metrics supply the width in pixels, and getActivity() is used
            // without a null check.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindViews();
    }

    private void initViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindViews() {
        // A null confirmText leaves the button blank, since TextView.setText accepts null.
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs first, and the dialog is dismissed afterwards in
                // every case, so a listener does not need to dismiss it.
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                dismiss();
            }
        });
        detailView.setText(detailText);
        // A null or empty title hides the title view with GONE, so it takes no space, rather than
        // showing a blank line.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    public void setConfirm(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
    }

    public void setDetail(String detail) {
        this.detailText = detail;
    }

    public interface OnBtnClickListener {
        void onBtnClick(DialogFragment dialog, int button);
    }
}
