/*
 * checkAvailability returns an int status, and the constants below name status values, with
 * CODE_SUCCESS being 0. Both dialog methods take such a result code together with an Activity and
 * a request code.
 */
package w;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface ServiceAvailabilityChecker {

    /**
     * Same inputs as getErrorDialog, plus an OnCancelListener that is used when the dialog is
     * cancelled.
     */
    Dialog getCancelableErrorDialog(Activity activity, int requestCode, int result, DialogInterface.OnCancelListener callback);

    Dialog getErrorDialog(Activity activity, int requestCode, int result);

    /**
     * Listed first, but it is the largest value here, 20.
     */
    int CODE_UNKNOWN = 20;
    int CODE_SUCCESS = 0;
    int CODE_NETWORK_ERROR = 1;
    int CODE_SERVICE_VERSION_UPDATE_REQUIRED = 2;
    int CODE_DATE_INVALID = 3;
    int CODE_UPDATING = 4;
    int CODE_DISABLED = 5;
    int CODE_RESOLUTION_REQUIRED = 6;
    int CODE_DEVELOPER_ERROR = 7;
    int CODE_SIGN_IN_REQUIRED = 8;
    int CODE_SERVICE_INVALID = 9;
    int CODE_LICENSE_CHECK_FAILED = 10;
    int CODE_DRIVER_NOT_ONLINE = 11;
    int CODE_SERVICE_UPDATING = 13;
    int CODE_CLIENT_OUTDATED = 14;
    int CODE_ORDER_PAID = 15;
    int CODE_NO_AVAILABLE_DRIVER = 16;
    int CODE_DISABLED_USER = 17;
    int CODE_RESTRICTED = 18;
    int CODE_DISTANCE_ERROR = 19;

    int checkAvailability(Context context);
}
