/*
 * Tests the bank card dialogs. The scan-result dialog shows the scanned number trimmed, reports
 * the edited number on confirm with two analytics events, calls onClose on close, and opens
 * nothing for an empty number. The permission-error dialog dismisses and calls its confirm
 * listener. Scan-rectangle geometry and dp conversion are checked at 440dpi.
 */
package p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;

import com.didi.cardscan.R;
import com.didi.cardscan.view.CardNumberContainer;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class BankCardDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records the listener's calls in order, across both dialogs.
     */
    private final List<String> heard = new ArrayList<>();
    private final BankCardDialogs.ScanResultListener listener = new BankCardDialogs.ScanResultListener() {
        @Override
        public void onConfirm(String cardNumber) {
            heard.add("confirm " + cardNumber);
        }

        @Override
        public void onClose() {
            heard.add("close");
        }
    };

    private List<String> events() {
        List<String> ids = new ArrayList<>();
        for (Event event : Omega.getEvents()) {
            ids.add(event.getEventId());
        }
        return ids;
    }

    @Test
    public void resultDialogConfirmsTheEditedNumberOrCloses() {
        // Clearing first means the final count of 3 covers only this test.
        Omega.clearEvents();
        BankCardDialogs.showScanResultDialog(activity, new ScanResult("6222 0000 1111 2222 ", null), listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CardNumberContainer number = dialog.findViewById(R.id.dialog_scan_result_container);
        // The trailing space of the scanned number is not shown.
        assertEquals("6222 0000 1111 2222", number.getText().toString());
        // Confirm reports this edited text, not the scanned number.
        number.setText("6222 0000 1111 2228");
        dialog.findViewById(R.id.dialog_scan_result_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Showing the dialog logs the modal event, and the confirm click logs the button event.
        assertEquals(Arrays.asList("addBankCard_show_OcrcardNoModal", "addBankCard_click_OcrcardNo_confirmBtn"), events());

        BankCardDialogs.showScanResultDialog(activity, new ScanResult("6222000011112222", null), listener);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.dialog_scan_result_close).performClick();
        assertFalse(second.isShowing());
        // The second dialog's close gives onClose after the first dialog's confirm.
        assertEquals(Arrays.asList("confirm 6222 0000 1111 2228", "close"), heard);

        BankCardDialogs.showScanResultDialog(activity, new ScanResult("", null), listener);
        // An empty number opens no dialog, so the latest dialog is still the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
        // The count of 3 shows that the empty number added no event.
        assertEquals(3, Omega.getEvents().size());
    }

    @Test
    public void permissionErrorButtonsDismissThenCallTheirListener() {
        // Cancel is the first listener argument and confirm the second.
        BankCardDialogs.showPermissionErrorDialog(activity, v -> heard.add("cancel"), v -> heard.add("confirm"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_permission_error_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Only the confirm listener ran, and the dialog is no longer showing.
        assertEquals(Arrays.asList("confirm"), heard);
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void scanRectAndDensity() {
        // For a 1000 by 1280 area the rectangle is 892 wide and 540 tall, with a 54 px margin on
        // each side.
        assertEquals(new Rect(54, 370, 946, 910), ScanRectUtils.getScanRect(1000, 1280));
        // Zeroing the static density before converting makes the result come from this test's
        // 440dpi configuration.
        DisplayUtils.density = 0;
        // 440dpi gives a density of 2.75, so 10 dp is 27.5 px, which becomes 28.
        assertEquals(28, DisplayUtils.dp2px(activity, 10));
    }
}
