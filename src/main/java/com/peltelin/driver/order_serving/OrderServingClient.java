/*
 * Wraps a shared order cache, a preference store and several serving helpers behind one entry
 * point. The static methods read or change cached orders and a stored daemon flag. The instance
 * methods tie one serving screen to the current order. resolveOrderInfo picks or switches the
 * current order from an intent, and attachServingController builds a controller for that order,
 * carpool or normal. getServingState and stopServing go through that controller, reportLocation
 * feeds the resolved order to location reporting, and clearCurrentOrder undoes both. A static
 * listener clears the cache and the daemon flag when the daemon state turns off.
 */
package com.peltelin.driver.order_serving;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DaemonStateHelper;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrder;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.order_serving.carpool.servingcontroller.CarpoolServingController;
import com.peltelin.driver.order_serving.carpool.util.ServingInterceptUtil;
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz;
import com.peltelin.driver.order_serving.serving.model.CommonNOrderInfo;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.ordercache.OrderNULLException;
import com.peltelin.driver.order_serving.serving.servingcontroller.IServingController;
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.NormalServingController;
import com.peltelin.driver.order_serving.serving.statecontroller.IState;
import com.peltelin.driver.order_serving.serving.util.EndChargeUtil;
import com.peltelin.driver.order_serving.serving.util.FinishOrderUtil;
import com.peltelin.driver.order_serving.serving.util.ServingPreference;
import com.peltelin.driver.order_serving.serving.util.ServingUtil;
import com.peltelin.driver.util.StringUtils;

public class OrderServingClient {

    /**
     * Stays null until attachServingController finds a current order, which is why getServingState
     * and stopServing both check for null.
     */
    public IServingController servingController;
    public static final DaemonStateHelper.DaemonStateListener daemonStateListener = OrderServingClient::handleDaemonState;


    static {
        // Runs once, when the class is first loaded, so the single static listener is added once
        // however many clients are created.
        DriverInfoService.getInstance().addListener(daemonStateListener);
    }

    public static void updateOrderStatus(String orderId, int status) {
        OrderCache.getInstance().updateStatus(orderId, status);
    }

    public static void bindSerialOid(String childOid, String serialOid) {
        OrderCache.getInstance().setSerialOid(childOid, serialOid);
    }

    public static NOrderInfo getOrderInfo(String orderId) {
        return OrderCache.getInstance().getOrder(orderId);
    }

    public static void setFinishedDel(String oid, boolean isFinishedDel) {
        OrderCache.getInstance().setFinishedDel(oid, isFinishedDel);
    }

    public static void setDaemonService(boolean daemon) {
        // Written under the same key that isDaemonService reads, and that method falls back to
        // false if nothing was ever stored.
        ServingPreference.getInstance().putBoolean("daemon_service", daemon);
    }

    public static void requestOrderDetail(String oid, String travelId, NetRequestCallback<OrderDetailResponse> requestCallback) {
        RequestHttpBiz requestHttpBiz = new RequestHttpBiz();
        requestHttpBiz.requestOrderDetail(oid, travelId, requestCallback);
    }

    /**
     * Only a false signal acts: the cache is emptied, then the stored flag is reset. A true signal
     * leaves both unchanged.
     */
    public static void handleDaemonState(boolean isDaemonService) {
        if (!isDaemonService) {
            clearOrderCache();
            setDaemonService(false);
        }
    }

    public static void clearOrderCache() {
        OrderCache.getInstance().clear();
    }

    public static String getSavedOrderId() {
        return ServingPreference.getInstance().getSavedOrderId();
    }

    public static boolean isServing() {
        return ServingUtil.isServing();
    }

    /**
     * Throws OrderNULLException instead of returning null. getCurrentOrderId is the variant that
     * yields null for the same case.
     */
    public static NOrderInfo getCurrentServingOrder() throws Exception {
        NOrderInfo nOrderInfo = OrderCache.getInstance().getCurrent();
        if (nOrderInfo == null) {
            throw new OrderNULLException("getCurrentServingOrder can not be null");
        }
        return nOrderInfo;
    }

    public static void launchServing(Activity activity) {
        ServingUtil.launch(activity);
    }

    public static boolean isDaemonService() {
        return ServingPreference.getInstance().getBoolean("daemon_service", false);
    }

    public static void finishOrder(final FragmentActivity context, NOrderInfo order,
                                   IOrderServingCallbacks.ITripEndCallback callBack, Bundle data, String strategyType, String buttonToken, int selectType) {
        FinishOrderUtil finishOrderUtil = new FinishOrderUtil(context, order, callBack, data, strategyType, buttonToken, selectType);
        finishOrderUtil.execute();
    }


    public static void endCharge(final FragmentActivity context, final NOrderInfo order, IOrderServingCallbacks.IChargeEndCallback iChargeEndCallback) {
        // Returns without calling the callback when either argument is null, so the caller gets no
        // signal in that case.
        if (context == null || order == null) {
            return;
        }
        EndChargeUtil util = new EndChargeUtil(context, iChargeEndCallback);
        util.start(order.mOrderId);
    }

    public static String getCurrentOrderId() {
        CommonNOrderInfo order = OrderCache.getInstance().getCurrent();
        return order != null ? order.mOrderId : null;
    }

    public static void clearServingState() {
        ServingUtil.clear();
    }

    public final NOrderInfo resolveOrderInfo(Intent intent) {
        NOrderInfo order = OrderCache.getInstance().getCurrent();

        String oid = null;
        boolean reParse;
        if (intent != null) {
            oid = intent.getStringExtra("params_oid");
        }

        // Re-read the order from the cache when none is current or the intent names another order
        reParse = order == null || (!StringUtils.isEmpty(oid) && !oid.equals(order.mOrderId));

        if (reParse) {
            order = OrderCache.getInstance().getOrder(oid);
            // Whatever the lookup returns, including null, replaces the current order.
            OrderCache.getInstance().setCurrent(order);
        }
        return order;
    }

    public void attachServingController(Intent intent, FragmentActivity context) {
        // Depends on a current order already being set, for example by resolveOrderInfo. Without
        // one, any earlier controller is left in place.
        NOrderInfo order = OrderCache.getInstance().getCurrent();

        if (order == null) {
            return;
        }
        ApiLogger.getInstance().info("OrderServingActivity onAttachedToWindow");
        if (order.isCarpool()) {
            servingController = new CarpoolServingController(context);
        } else {
            servingController = new NormalServingController(context);
        }
        // The controller is initialised from the intent before the order's intercept data is
        // applied to the screen.
        servingController.init(intent);
        ServingInterceptUtil.instance.intercept(context, order.generalInterceptData);

    }


    public IState getServingState() {
        IServingController controller = this.servingController;
        return controller != null ? controller.getState() : null;
    }

    /**
     * The lifecycle hooks here are empty and do nothing.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void reportLocation(Intent intent) throws Exception {
        // Calling this can change the cache's current order as a side effect of resolveOrderInfo.
        NOrderInfo order = resolveOrderInfo(intent);
        if (order == null) {
            // A plain Exception is thrown, not OrderNULLException, when no order resolves.
            throw new Exception("orde can not be null");
        }
        LocationReportBusinessService.getInstance().reportOrder(FilterOrder.fromOrder(order));
        // The report type is set only after the order has been handed to the reporting service.
        LocationReportBusinessService.getInstance().setReportType(1);
    }

    public void stopServing() {
        IServingController controller = this.servingController;
        if (controller != null) {
            controller.stop();
        }
    }

    public void clearCurrentOrder() {
        // Clears the current order and then stops location reporting. Passing a null order
        // detaches the order that reportLocation registered.
        OrderCache.getInstance().setCurrent(null);
        LocationReportBusinessService.getInstance().stop();
        LocationReportBusinessService.getInstance().reportOrder(null);
    }
}
