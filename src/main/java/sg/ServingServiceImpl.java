/*
 * Wraps whatever object Components.of(ServingService.class).get() returns and forwards each
 * ServingService call to it. When that delegate is null, void calls do nothing, boolean queries
 * return false and object accessors return null, so no call throws for lack of a delegate. The
 * shared instance comes from getInstance through the Holder class, though the public constructors
 * still allow further instances, each doing its own lookup.
 */
package sg;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ServingApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

import loader.Components;

public final class ServingServiceImpl implements ServingService {
    
    /**
     * Field initializers run before any constructor body, so each instance resolves its delegate
     * once at construction. Because the field is final, an implementation found by a later lookup
     * is never picked up by this instance.
     */
    public final ServingService delegate =
            (ServingService) Components.of(ServingService.class).get();
    
    /**
     * The helper argument is ignored; chaining to the no-arg constructor means passing null, as
     * Holder does, has no effect.
     */
    public ServingServiceImpl(ServingHelper helper) {
        this();
    }
    
    public ServingServiceImpl() {}
    
    /**
     * Holder is initialized on the first call only, so the instance and its delegate lookup are
     * created lazily and once. Class initialization runs a single time even with concurrent
     * callers.
     */
    public static final ServingServiceImpl getInstance() {
        return Holder.INSTANCE;
    }
    
    public static final class Holder {
        public static final ServingServiceImpl INSTANCE = new ServingServiceImpl(null);
    }
    
    @Override
    public final boolean isServingActive() {
        // The short-circuit && skips the delegate call when it is null and yields false; every
        // boolean query below follows this pattern.
        return delegate != null && delegate.isServingActive();
    }
    
    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }
    
    @Override
    public final ServingPage getServingPage() {
        // Returns null when there is no delegate; each object accessor below does the same, so
        // callers of this wrapper must handle null.
        return delegate != null ? delegate.getServingPage() : null;
    }
    
    @Override
    public final void showServing(FragmentActivity activity, String servingType) {
        if (delegate != null) {
            delegate.showServing(activity, servingType);
        }
    }
    
    @Override
    public final ServingObserver getServingObserver() {
        return delegate != null ? delegate.getServingObserver() : null;
    }
    
    @Override
    public final boolean isServingShowing() {
        return delegate != null && delegate.isServingShowing();
    }
    
    @Override
    public final void refreshServing() {
        if (delegate != null) {
            delegate.refreshServing();
        }
    }
    
    @Override
    public final boolean canServe() {
        return delegate != null && delegate.canServe();
    }
    
    @Override
    public final ServingController getServingController() {
        return delegate != null ? delegate.getServingController() : null;
    }
    
    /**
     * Without a delegate the cancel request is dropped silently, and the caller gets no signal
     * that nothing happened.
     */
    @Override
    public final void cancelOrder(String orderId) {
        if (delegate != null) {
            delegate.cancelOrder(orderId);
        }
    }
    
    @Override
    public final ServingApi.Info getServingInfo() {
        return delegate != null ? delegate.getServingInfo() : null;
    }
    
    @Override
    public final void launch(Activity activity, String servingType) {
        if (delegate != null) {
            delegate.launch(activity, servingType);
        }
    }
    
    @Override
    public final CancelProcessor getCancelProcessor() {
        return delegate != null ? delegate.getCancelProcessor() : null;
    }
    
    @Override
    public final boolean isServingAvailable(Activity activity) {
        return delegate != null && delegate.isServingAvailable(activity);
    }
    
    @Override
    public final ServingManager getServingManager() {
        return delegate != null ? delegate.getServingManager() : null;
    }
    
    @Override
    public final ServingStore getServingStore() {
        return delegate != null ? delegate.getServingStore() : null;
    }
    
    @Override
    public final boolean hasServing() {
        return delegate != null && delegate.hasServing();
    }
}
