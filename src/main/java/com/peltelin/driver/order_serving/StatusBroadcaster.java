/*
 * Relays order events from in-app local broadcasts, and online-state changes from a listener, as
 * two package-prefixed actions that carry either an order id and state or a user state. onReceive
 * maps each incoming action to a build method. sendStatusIntent then adds the driver's phone,
 * delivers the result synchronously through LocalBroadcastManager, and logs it. The listener role
 * and the receiver role use different instances: the static block creates one, and each
 * registerReceiver call creates another. The action strings read the application's package name
 * when the class loads, so the application instance must already exist.
 */
package com.peltelin.driver.order_serving;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager;

public class StatusBroadcaster extends BroadcastReceiver implements OnlineStateBusinessServiceProvider.OnlineStateListener {

    static {
        // Java runs static initialisers in textual order, so this runs before the action constants
        // below are assigned.
        OnlineStateBusinessService.getInstance().addListener(new StatusBroadcaster());
    }

    /**
     * The package-name prefix keeps these actions specific to this app.
     */
    public static final String USER_STATE_ACTION = HHDriverApplication.getInstance().getPackageName() + ".action.DRIVER_USER_STATE_CHANGED";
    public static final String ORDER_STATE_ACTION = HHDriverApplication.getInstance().getPackageName() + ".action.DRIVER_ORDER_STATE_CHANGED";

    public static final String USER_STATE_KEY = "user_state";
    public static final String ORDER_STATE_KEY = "order_state";
    public static final String PHONE_KEY = "phone";
    public static final String ORDER_ID_KEY = "order_id";
    /**
     * Sentinel -1, used for the error state and as the default for missing int extras.
     */
    public static final int NO_STATE = -1;


    public static void register(Context context) {
        registerReceiver(context);
    }

    /**
     * Each call registers a new receiver. Calling it twice would relay every matching broadcast
     * twice.
     */
    public static void registerReceiver(Context context) {
        StatusBroadcaster brocastReceiver = new StatusBroadcaster();
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("action_order_finish_success");
        actionFilter.addAction("action_order_status_changed");
        actionFilter.addAction("action_order_canceled_by_driver");
        actionFilter.addAction("action_order_cancel_by_passenger");
        actionFilter.addAction("action_order_status_error");
        actionFilter.addAction("action_order_grab_success");
        LocalBroadcastManager.getInstance(context).registerReceiver(brocastReceiver, actionFilter);
    }

    public StatusBroadcaster() {
    }

    @Override
    public void onStartOff(boolean isSuccess, @Nullable Bundle bundle) {
        Intent intent = this.buildUserStateIntent();
        sendStatusIntent(intent);
    }

    @Override
    public void onEndOff(boolean isSuccess, @Nullable Bundle bundle) {
        Intent intent = this.buildUserStateIntent();
        sendStatusIntent(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Intent resultIntent = null;
        switch (action) {
            // Both cancellation sources map to the same outgoing intent and state.
            case "action_order_cancel_by_passenger":
            case "action_order_canceled_by_driver":
                resultIntent = this.buildCancelIntent(intent);
                break;
            case "action_order_status_changed":
                resultIntent = this.buildStatusChangeIntent(intent);
                break;
            case "action_order_status_error":
                resultIntent = this.buildOrderErrorIntent(intent);
                break;
            case "action_order_finish_success":
                resultIntent = this.buildFinishIntent(intent);
                break;
            // Any action without a case leaves resultIntent null, so sendStatusIntent sends
            // nothing.
            default:
                break;
        }

        sendStatusIntent(resultIntent);
    }


    public final Intent buildCancelIntent(Intent intent) {

        Intent resultIntent = new Intent(ORDER_STATE_ACTION);

        String oid = intent.getStringExtra("params_oid");
        resultIntent.putExtra ( ORDER_ID_KEY, oid);
        // A fixed state code is used for cancellations, whichever side cancelled.
        int state = 7;
        resultIntent.putExtra ( ORDER_STATE_KEY, state);
        return resultIntent;
    }

    public final Intent buildOrderErrorIntent(Intent intent) {
        Intent resultIntent = new Intent(ORDER_STATE_ACTION);
        String oid = intent.getStringExtra("params_oid");
       resultIntent.putExtra ( ORDER_ID_KEY, oid);
        // Errors carry no real order state, so the sentinel is sent.
        int state = NO_STATE;
     resultIntent.putExtra( ORDER_STATE_KEY, state);
        return resultIntent;
    }

    public final Intent buildStatusChangeIntent(Intent intent) {
        // Unlike the other builders, this reads a nested bundle. A missing bundle or an empty oid
        // yields null, and nothing is sent. A missing status becomes -1.
        Bundle extra = intent.getBundleExtra("parameter_status_changed_bundle");
        if (extra == null) {
            return null;
        }

        String oid = extra.getString("parameter_order_change_oid", null);
        int state = extra.getInt("parameter_order_change_status", NO_STATE);

        if (TextUtils.isEmpty(oid)) {
            return null;
        }

        // Recording starts only after the oid passes the check, and before the outgoing intent is
        // built.
        AudioRecordServingCacheManager.INSTANCE.startRecord("type_order_status_change");

        Intent resultIntent = new Intent(ORDER_STATE_ACTION);
        resultIntent.putExtra(ORDER_ID_KEY, oid);
        resultIntent.putExtra(ORDER_STATE_KEY, state);
        return resultIntent;
    }


    public final Intent buildFinishIntent(Intent intent) {
        Intent resultIntent = new Intent(ORDER_STATE_ACTION);
        String oid = intent.getStringExtra("params_oid");
        resultIntent.putExtra(ORDER_ID_KEY, oid);
        // A fixed state code marks a finished order.
        int state = 5;
        resultIntent.putExtra(ORDER_STATE_KEY, state);
        return resultIntent;
    }

    public final void sendStatusIntent(Intent intent) {
        // This null check lets callers pass any builder result straight in.
        if (intent == null) {
            return;
        }
        intent.putExtra(PHONE_KEY, DriverInfoService.getInstance().getPhone());
        // sendBroadcastSync delivers to registered receivers before it returns, so the log line is
        // written after delivery.
        LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcastSync(intent);
        logStatus(intent);
    }

    public final void logStatus(Intent intent) {
        String action = intent.getAction();
        String phone = intent.getStringExtra(PHONE_KEY);
        // Absent extras fall back to -1 or null, so one reader serves both kinds of intent.
        int userStatus = intent.getIntExtra(USER_STATE_KEY, NO_STATE);
        int orderStatus = intent.getIntExtra(ORDER_STATE_KEY, NO_STATE);
        String oid = intent.getStringExtra(ORDER_ID_KEY);

        String logMsg;
        // The user-state format logs only the user status. Everything else is logged with the
        // order status and oid.
        if (USER_STATE_ACTION.equalsIgnoreCase(action)) {
            logMsg = "StatusBroadcaster action =" + action + " ," + "phone = " + phone + " ,userStatus = " + userStatus;
        } else {
            logMsg = "StatusBroadcaster action =" + action + " ," + "phone = " + phone + " , orderStatus = " + orderStatus + " , oid = " + oid;
        }
        ApiLogger.getInstance().log(logMsg);
    }

    public final Intent buildUserStateIntent() {
        Intent resultIntent = new Intent(USER_STATE_ACTION);

        // 1 means online and 0 means offline, read when the intent is built.
        int userState = OnlineStateBusinessService.getInstance().isOnline() ? 1 : 0;
        resultIntent.putExtra(USER_STATE_KEY, userState);


        return resultIntent;
    }
}
