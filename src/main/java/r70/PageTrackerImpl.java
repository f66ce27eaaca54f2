/*
 * Turns Activities and Fragments into page-type strings and forwards page and event tracking to
 * TrackingUtils. A tracked page goes from trackActivity or trackFragment, through getPageType,
 * into trackPageWithExtras; the one-argument forms pass null extras. getPageType asks a fixed
 * chain of resolvers in turn and returns the first non-null name. If every resolver returns null,
 * it tries instanceof checks against known screens and ends with "unknown". No state is kept
 * between calls.
 */
package r70;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.PageTracker;
import com.didi.sdk.business.api.SchemeRouter;
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi;
import com.didi.sdk.business.core.setting.SettingsActivity;
import com.didi.sdk.business.core.statedetection.NewStateDetectActivity;
import com.peltelin.driver.home.MainActivity;
import com.peltelin.driver.splash.SplashActivity;
import com.peltelin.driver.util.TrackingUtils;

import java.util.Map;

import homeside.HomeSideFragment;
import msglist.MsgListFragment;
import pagetrack.BasePageTracker;
import resolvercenter.ResolverCenter;
import resolverhub.ResolverHub;
import serving.ServingService;
import spi.ServiceProvider;

@ServiceProvider(PageTracker.class)
public class PageTrackerImpl extends BasePageTracker {

    @Override
    public void trackEventWithExtras(String eventId, String eventValue, Map<String, Object> extras) {
        TrackingUtils.trackEventWithExtras(eventId, eventValue, extras);
    }

    @Override
    public void trackPageType(String pageType) {
        TrackingUtils.trackPageType(pageType);
    }

    @Override
    public void trackEvent(String eventId, String eventValue) {
        TrackingUtils.trackEvent(eventId, eventValue);
    }

    @Override
    public void trackFragment(Fragment fragment) {
        // Delegates with null extras, so TrackingUtils receives a null map rather than an empty
        // one.
        trackFragment(fragment, null);
    }

    @Override
    public String getDefaultPageType() {
        // Both getPageType methods end with the same literal, but they return it directly instead
        // of calling this method, so changing one does not change the others.
        return "unknown";
    }

    @Override
    public void trackActivity(Activity activity) {
        trackActivity(activity, null);
    }

    @Override
    public void trackActivity(Activity activity, Map<String, Object> extras) {
        trackPageWithExtras(getPageType(activity), extras);
    }

    @Override
    public String getPageType(Fragment fragment) {
        // Business modules are asked first; known pages are the fallback.
        String pageType;
        // Order decides precedence: a non-null name from an earlier resolver wins even when a
        // later resolver or instanceof check would also match, so reordering these calls changes
        // the reported page types.
        pageType = BroadOrderBusinessService.getInstance().getPageResolver().getPageName(fragment);
        if (pageType != null) return pageType;

        pageType = ServingService.getInstance().getPageResolver().getPageName(fragment);
        if (pageType != null) return pageType;

        pageType = ResolverHub.getInstance().getPageResolver().getPageName(fragment);
        if (pageType != null) return pageType;

        pageType = OrderSelectorApi.getInstance().getPageResolver().getPageName(fragment);
        if (pageType != null) return pageType;

        pageType = ResolverCenter.getInstance().getPageResolver().getPageName(fragment);
        if (pageType != null) return pageType;

        // SchemeRouter is queried directly, not through a getPageResolver call like the modules
        // above.
        pageType = SchemeRouter.getInstance().getPageName(fragment);
        if (pageType != null) return pageType;

        // instanceof also matches subclasses; for example, a fragment extending MsgListFragment
        // that no resolver names is reported as msg_list.
        if (fragment instanceof HomeSideFragment) return "home_side_page";
        if (fragment instanceof MsgListFragment) return "msg_list";

        return "unknown";
    }

    @Override
    public void trackPageWithExtras(String pageType, Map<String, Object> extras) {
        TrackingUtils.trackPageWithExtras(pageType, extras);
    }

    @Override
    public String getPageType(Activity activity) {
        // Business modules are asked first; known pages are the fallback.
        String pageType;
        // Uses the same resolver order as the Fragment overload; keep the two chains in step when
        // adding a module.
        pageType = BroadOrderBusinessService.getInstance().getPageResolver().getPageName(activity);
        if (pageType != null) return pageType;

        pageType = ServingService.getInstance().getPageResolver().getPageName(activity);
        if (pageType != null) return pageType;

        pageType = ResolverHub.getInstance().getPageResolver().getPageName(activity);
        if (pageType != null) return pageType;

        pageType = OrderSelectorApi.getInstance().getPageResolver().getPageName(activity);
        if (pageType != null) return pageType;

        pageType = ResolverCenter.getInstance().getPageResolver().getPageName(activity);
        if (pageType != null) return pageType;

        pageType = SchemeRouter.getInstance().getPageName(activity);
        if (pageType != null) return pageType;

        if (activity instanceof MainActivity) return "home";
        // MsgBoxActivity shares msg_list with MsgListFragment, so this activity and that fragment
        // are recorded as the same page type.
        if (activity instanceof MsgBoxActivity) return "msg_list";
        if (activity instanceof SettingsActivity) return "settings";
        if (activity instanceof SplashActivity) return "splash";
        if (activity instanceof NewStateDetectActivity) return "state_detect";

        return "unknown";
    }

    @Override
    public void trackFragment(Fragment fragment, Map<String, Object> extras) {
        trackPageWithExtras(getPageType(fragment), extras);
    }
}
