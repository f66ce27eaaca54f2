/*
 * Builds two modal AlertDialogs from inflated layouts. One reports a camera permission error and
 * has cancel and confirm buttons. The other shows a scanned bank card number for the user to
 * confirm or close. Each button dismisses its dialog before calling the caller's optional
 * listener. Both dialogs are non-cancelable, so back presses and outside touches do not close
 * them. The scan-result dialog also reports its show and confirm events through BankCardTracker.
 */
package p;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.cardscan.R;
import com.didi.cardscan.view.CardNumberContainer;

import n.ScanResult;

public class BankCardDialogs {

    public static void showPermissionErrorDialog(final Context context, final View.OnClickListener cancelListener,
            final View.OnClickListener confirmListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera_permission_error,
                null);
        // A shared dismiss action, so both buttons close the dialog before running their own
        // listener.
        final View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        view.findViewById(R.id.dialog_permission_error_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.onClick(v);
                // Listeners are optional; with a null one, the button only dismisses the dialog.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.dialog_permission_error_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.onClick(v);
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showScanResultDialog(Context context, ScanResult result,
            final ScanResultListener resultListener) {
        // A null result or an empty card number shows nothing and sends no tracking event.
        if (result == null || TextUtils.isEmpty(result.cardNumber)) {
            return;
        }
        BankCardTracker.getInstance().trackShowOcrModal();

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_scan_result, null);

        // The card image is optional; without a bitmap, the image view stays as inflated.
        if (result.bitmap != null) {
            ((ImageView) view.findViewById(R.id.dialog_scan_result_image)).setImageBitmap(
                    result.bitmap);
        }

        final CardNumberContainer container = (CardNumberContainer) view.findViewById(R.id.dialog_scan_result_container);
        // The number is trimmed before it is shown. Confirm later reads the container's value, not
        // result.cardNumber.
        container.setCardNumber(result.cardNumber.trim());
        view.findViewById(R.id.dialog_scan_result_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BankCardTracker.getInstance().trackClickOcrConfirm();
                if (resultListener != null) {
                    resultListener.onConfirm(container.getCardNumber());
                }
            }
        });
        view.findViewById(R.id.dialog_scan_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (resultListener != null) {
                    resultListener.onClose();
                }
            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 屏蔽返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the first back key event (repeat count 0). Repeated events return
                // false and fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Receives the card number from the container on confirm, or a close notice.
     */
    public interface ScanResultListener {
        void onConfirm(String cardNumber);

        void onClose();
    }
}
