/*
 * Service contract marked with spi.ServiceApi. It offers boolean serving-state queries,
 * Activity-bound launch and show calls, release and refresh, order cancellation, and accessors for
 * the controller, manager, store, page, observer, info and cancel processor.
 */
package sg;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ServingApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

/**
 * 服务
 */
@spi.ServiceApi
public interface ServingService {
    
    /**
     * Every object accessor in this interface is marked NonNull.
     */
    @NonNull
    ServingObserver getServingObserver();
    
    @NonNull
    ServingController getServingController();
    
    @NonNull
    CancelProcessor getCancelProcessor();
    
    boolean isServingAvailable(Activity activity);
    
    void launch(Activity activity, String type);
    
    void release();
    
    boolean hasServing();
    
    boolean isServingActive();
    
    void refreshServing();
    
    void showServing(FragmentActivity activity, String type);
    
    boolean isServingShowing();
    
    boolean canServe();
    
    @NonNull
    ServingApi.Info getServingInfo();
    
    @NonNull
    ServingPage getServingPage();
    
    void cancelOrder(String orderId);
    
    @NonNull
    ServingManager getServingManager();
    
    @NonNull
    ServingStore getServingStore();
    
    /**
     * Holds string constants for serving types alongside one unrelated int constant.
     */
    interface Type {
        // 出行服务
        String TRAVEL = "travel";
        //提现服务
        String WITHDRAW = "withdraw";
        /**
         * This int sits beside the string types and is not one of the type strings.
         */
        int CODE_60 = 60;
    }
}
