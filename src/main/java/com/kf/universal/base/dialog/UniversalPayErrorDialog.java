/*
 * Fills the common dialog's detail text and single button from an ErrorMessage. It prefers the
 * cancel button, then the confirm button, and otherwise falls back to a localized confirm label
 * that only dismisses. Call bindError before the view is created, because the parent binds the
 * fields once.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {
    public void bindError(ErrorMessage message) {
        setDetail(message.message);
        if (message.cancelBtn != null) {
            setConfirm(message.cancelBtn.text, message.cancelBtn.listener);
        } else if (message.confirmBtn != null) {
            setConfirm(message.confirmBtn.text, message.confirmBtn.listener);
        } else {
            setConfirm(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
