/*
 * Drives periodic location-stream uploads: a single TimeCounter ticks at currentIntervalMs, and
 * each tick builds a CollectInfo snapshot and sends it through UploadServiceController.uploadNow.
 * The snapshot holds the current order, GPS source, business status, state and business id.
 * updateStatus and resetReportInterval set the interval and restart the timer only when the
 * interval changed or the timer has stopped, while instantUpload, startUpload and the location
 * listener restart it every time. A location callback restarts the countdown when more than two
 * minutes have passed since lastLocationTime, which updateLastTime sets. Order filtering is
 * delegated to a FilterOrderManager that construction fills with every FilterListener from
 * ServiceRegistry.
 */
package com.didi.sdk.business.core.locationreport;

import android.os.Bundle;

import com.didi.sdk.business.api.BusinessHolder;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;
import com.didi.sdk.foundation.protobuf.GPSSource;
import com.didi.sdk.tools.utils.CountDownHelper;

import order.ServingOrder;
import serving.ServingManager;
import spi.ServiceRegistry;

/**
 * 上传坐标的时候调用本类
 */
public final class CollectLocationInfoManager {

    public static final String LOG_PREFIX = "CollectLocationInfoManager -> ";

    //上次保存的状态
    public static int lastStatus = -1;

    // 各种状态定义，以及流水上传间隔，单位：毫秒
    public static final int STATUS_DEPARTED = 9999;        // 出车，未服务
    public static final int STATUS_SERVING = 1;            // 出车，服务中
    public static final int STATUS_OFF_DUTY = 10000;       // 收车，未服务

    /**
     * Every assignment to currentIntervalMs in this class uses this 3000 ms value.
     */
    public static final int DEFAULT_INTERVAL_MS = 3000;    // 默认

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// 实现单例方式start
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public static final class SingletonHolder {
        /**
         * Holder-class initialization creates the instance on the first getInstance call, and the
         * JVM runs that initialization once.
         */
        public static final CollectLocationInfoManager INSTANCE = new CollectLocationInfoManager();

        private SingletonHolder() {
        }

        public static CollectLocationInfoManager getInstance() {
            return INSTANCE;
        }
    }

    public static final CollectLocationInfoManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Field initializers run before this body, so locationListener and filterOrderManager already
     * exist here even though they are declared below.
     */
    private CollectLocationInfoManager() {
        LocationProvider.getInstance().addListener(locationListener);
        registerFilterListeners();
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// 实现单例方式end
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public FilterOrderI currentOrder;                               // 当前订单
    public final LocationApi.LocationListener locationListener = new LocationApi.SimpleLocationListener() {
        @Override
        public void onLocationChanged(LocationApi.LocationInfo locationInfo) {
            // lastLocationTime starts at 0, so the first callback always restarts the countdown;
            // after that a restart happens only when updateLastTime has not been called for over
            // 120000 ms.
            if (System.currentTimeMillis() - lastLocationTime > resetIntervalMs) {
                startCountdown(currentIntervalMs);
            }
        }
    };
    public long lastLocationTime;                                   // 上次打点的时间
    public int currentIntervalMs = DEFAULT_INTERVAL_MS;             // 当前的上传间隔
    public static final int resetIntervalMs = 2 * 60 * 1000;        // 超过多久没回调,重置倒计时
    /**
     * 0 until restartCountdownIfChanged first runs, so the first status update always restarts the
     * timer; startTimer calls from other methods do not update it.
     */
    public long lastCountdownInterval = 0L;                         // 上次倒计时的间隔

    public TimeCounter timer;        // 流水的计时器
    public final FilterOrderManager filterOrderManager = new FilterOrderManager();

    /**
     * 根据出收车状态重置前端上传定时器间隔
     */
    public void resetReportInterval() {
        if (OnlineStateBusinessService.getInstance().isOnline()) {
            LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "根据出收车状态（已出车）重置坐标流上报间隔~resetFinishServingStatus");
            updateStatus(STATUS_DEPARTED);
        } else {
            LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "根据出收车状态（已收车）重置坐标流上报间隔~resetFinishServingStatus");
            updateStatus(STATUS_OFF_DUTY);
        }
    }

    public final void registerFilterListeners() {
        // Each call adds all registered listeners again, because addListener keeps duplicates; in
        // this class only the constructor calls it.
        for (FilterListener listener : ServiceRegistry.getAll(FilterListener.class)) {
            filterOrderManager.addListener(listener);
        }
    }

    /**
     * 触发上传一次坐标流
     */
    public void instantUpload() {
        LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "触发坐标流立即上报~instantUpload" +
                "，并重置上报间隔为：" + currentIntervalMs + "毫秒");
        // Restarts the timer instead of uploading directly, so the upload comes on a tick of the
        // new countdown.
        startCountdown(currentIntervalMs);
    }

    public void updateLastTime() {
        // A zero interval is replaced by the 3000 ms default before the timestamp is stored.
        if (currentIntervalMs == 0) {
            currentIntervalMs = DEFAULT_INTERVAL_MS;
        }
        this.lastLocationTime = System.currentTimeMillis();
    }

    public void startUpload() {
        currentIntervalMs = DEFAULT_INTERVAL_MS;
        LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "开始上报坐标流~startUpload，上报间隔：" + currentIntervalMs + "毫秒");
        startTimer(currentIntervalMs);
    }

    public final void startCountdown(long countDownInterval) {
        startTimer(countDownInterval);
    }

    public final void restartCountdownIfChanged(int status, long countDownInterval) {
        // Restarts when the interval differs from the last one used here, or when there is no
        // timer or it has stopped running.
        if (lastCountdownInterval != countDownInterval || timer == null || !timer.isRunning()) {
            startTimer(countDownInterval);
            lastCountdownInterval = countDownInterval;
        }
    }

    public class TimeCounter extends CountDownHelper {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick sends one upload built from a fresh snapshot.
            sendNotifyUpload();
        }

        @Override
        public void onFinish() {

        }
    }

    public final CollectInfo buildCollectInfo() {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.mOrder = currentOrder;
        collectInfo.gpsSource = getGpsSource();
        collectInfo.bizStatus = getBizStatus();
        collectInfo.state = getState();
        collectInfo.carLevel = BusinessHolder.getInstance().getBusinessId();
        return collectInfo;
    }

    public final void startTimer(long countDownInterval) {
        if (timer != null) {
            // Cancelling the old counter first keeps a single countdown ticking at a time.
            timer.cancel();
        }
        // With Long.MAX_VALUE as the total length, the countdown keeps ticking at
        // countDownInterval until it is cancelled.
        timer = new TimeCounter(Long.MAX_VALUE, countDownInterval);
        timer.start();
    }

    public void updateOrderInfo(FilterOrderI mOrder) {
        LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "更新坐标流中订单信息：" + mOrder);
        this.currentOrder = mOrder;
    }

    /**
     * 获取 gps 来源
     */
    public final int getGpsSource() {
        final LocationApi.LocationInfo location = LocationProvider.getInstance().getLocation();
        // A null or invalid fix reports the network source.
        if (location != null && location.isValid()) {
            return GPSSource.GPSSourceFromGPSModel.getValue();
        }
        return GPSSource.GPSSourceFromNetwork.getValue();
    }

    /**
     * @return 业务状态：收车时为 1，否则根据当前订单的状态返回 2~5
     **/
    public final int getBizStatus() {
        int bizStatus = 2;  //抢单状态
        // Offline returns 1 before the order is examined; online with no order, or with an order
        // in none of the checked states, stays 2.
        if (!OnlineStateBusinessService.getInstance().isOnline()) {
            return 1;   //待机状态
        }

        if (currentOrder != null) {
            if (currentOrder.isCanceled() || currentOrder.isCompleted()) {
                bizStatus = 3;  //finish
            } else if (currentOrder.isPickedUp()) {
                bizStatus = 4;
            } else if (currentOrder.isArrived()) {
                bizStatus = 5;
            }
        }
        return bizStatus;
    }

    /**
     * 根据当前接单和服务中的状态进行返回
     */
    public final int getState() {
        // Overwritten in every branch below: offline gives STATUS_OFF_DUTY whether or not there is
        // a serving order, and online gives STATUS_SERVING with a serving order and
        // STATUS_DEPARTED without one.
        int state = STATUS_SERVING;
        ServingOrder servingOrder = ServingManager.getInstance().getServingInfo().getOrder();
        boolean isOnline = OnlineStateBusinessService.getInstance().isOnline();

        if (servingOrder == null) { //未服务
            if (isOnline) {
                state = STATUS_DEPARTED;
            } else {
                state = STATUS_OFF_DUTY;
            }
        } else {//服务中
            if (isOnline) {
                state = STATUS_SERVING;
            } else {
                state = STATUS_OFF_DUTY;
            }
        }
        return state;
    }


    /**
     * 触发上传一次坐标流
     */
    public void sendNotifyUpload() {
        LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "触发坐标流上报~doSendNotifyUpload");
        Bundle bundle = new Bundle();
        // The snapshot is built at send time, so it reflects the order and status as they are on
        // this tick.
        bundle.putSerializable("param_collect_info", buildCollectInfo());
        UploadServiceController.uploadNow("HH_ACTION_UPLOAD_COLLECT_INFO", bundle);
    }

    /**
     * 根据业务状态更新坐标流上报时间间隔
     */
    public void updateStatus(int status) {
        // Zero is not recorded in lastStatus but still reaches restartCountdownIfChanged below.
        if (status != 0) {
            lastStatus = status;
        }
        if (status == STATUS_DEPARTED) { //出车未服务
            currentIntervalMs = DEFAULT_INTERVAL_MS;
            LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "根据业务状态（" + status + ": 出车状态）更新坐标流上报间隔：" + currentIntervalMs + "毫秒");
        } else if (status == STATUS_OFF_DUTY) { //收车，未服务时重置为默认间隔
            // Off duty keeps the current interval while a serving order still exists.
            if (ServingManager.getInstance().getServingInfo().getOrder() == null) {
                currentIntervalMs = DEFAULT_INTERVAL_MS;
                LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "根据业务状态（" + status + ": 收车状态且未服务）更新坐标流上报间隔：" + currentIntervalMs + "毫秒");
            }
        } else if (status == STATUS_SERVING) { //出车服务中
            currentIntervalMs = DEFAULT_INTERVAL_MS;
            LocationReportBusinessServiceProviderImpl.log(LOG_PREFIX, "根据业务状态（" + status + ": 服务中）更新坐标流上报间隔：" + currentIntervalMs + "毫秒");
        }
        // Runs for every status, including unknown ones, which keep the current interval.
        restartCountdownIfChanged(status, currentIntervalMs);
    }

    public FilterOrderManager getFilterOrderManager() {
        return filterOrderManager;
    }
}
