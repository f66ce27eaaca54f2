/*
 * Process-wide holder linking the voice assistant to the host app: it keeps the current
 * NaviController and EndPoiCallback and tells VoiceManager which page is active. It also decides
 * whether the voice-assistant guide bubble shows during navigation. That decision reads the user
 * id from UserManager, an Apollo toggle, and per-user VAPreferences records (the used flag and the
 * last show time, which setSelfNavLastShowVoiceGuideTime writes). Show and click events go out
 * through GuideBubbleReporter. Registering a NaviController sets the page to navi_page, while
 * registering an EndPoiCallback sets main_page and keeps the bubble hidden.
 */
package voiceassist;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.business.GuideBubbleReporter;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import assistutil.TimeUtil;
import assistutil.VALog;
import assistutil.VAPreferences;

import com.didi.sdk.business.api.UserManager;

public class VAManager {
    public static final String TAG_PREFIX = "voas_";
    public static final String TAG = TAG_PREFIX + "VAManager";

    public EndPoiCallback endPoiCallback;
    public NaviController naviController;
    public static VAManager instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static VAManager getInstance() {
        if (instance == null){
            synchronized (VAManager.class){
                if (instance == null){
                    instance = new VAManager();
                }
            }
        }
        return instance;
    }

    /**
     * VoiceManager.j() runs first, and only then does reset drop the controller and the callback.
     */
    public void release(){
        VoiceManager.getInstance().j();
        reset();
    }

    /**
     * Clears both references; the null checks only skip assigning null to a field that already
     * holds null.
     */
    public void reset(){
        if (endPoiCallback != null){
            endPoiCallback = null;
        }
        if (naviController != null){
            naviController = null;
        }
    }

    /**
     * Stores the show flag under the current user id; with no user id, nothing is written.
     */
    public void onGuideBubbleClicked(Context context, boolean show){
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)){
            VALog.e(TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }

        VAPreferences.getInstance(context).setGuideBubbleClicked(userId, show);
    }

    /**
     * 是否显示语音助理引导气泡
     * @return true表示显示
     */
    public boolean shouldShowNavGuideBubble(Context context){
        if (context == null){
            VALog.e(TAG, "shouldShowNavGuideBubble return false for context is null");
            return false;
        }
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            VALog.e(TAG, "shouldShowNavGuideBubble return false for userId is null");
            return false;
        }

        // A missing toggle is treated the same as a disallowed one.
        IToggle toggle = Apollo.getToggle("map_hmi_didi_assistant_guide");
        if (toggle == null || !toggle.allow()){
            VALog.e(TAG, "shouldShowNavGuideBubble return false for Apollo");
            return false;
        }

        //判断有没有用过
        if (VAPreferences.getInstance(context).isVoiceAssistUsed(userId)){
            VALog.d(TAG, "shouldShowNavGuideBubble return false for isUsedVoiceassist");
            return false;
        }

        //满足同一天不展示
        long lastShowTime = VAPreferences.getInstance(context).getLastShowVoiceGuideTime(userId);
        // A stored time of 0 or less means never recorded, so only a positive time that
        // TimeUtil.isToday accepts blocks the bubble; a time from yesterday lets the checks
        // continue.
        if (lastShowTime > 0 && TimeUtil.isToday(lastShowTime)) {
            VALog.d(TAG, "shouldShowNavGuideBubble return false for today have show");
            return false;
        }

        if (endPoiCallback != null) {
            //已设置终点回调时不展示
            VALog.d(TAG, "shouldShowNavGuideBubble return false for current is self driving ");
            return false;
        }

        //满足上述条件，显示
        return true;
    }

    public void vaGuideBubbleInNavShow(LatLng latLng, String poiName) {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)){
            VALog.e(TAG, "VAGuideBubbleInNavShow failed for mUserId is null");
            return;
        }
        // Without coordinates, the show event is dropped silently even though the user id check
        // passed.
        if(latLng != null)
            GuideBubbleReporter.reportShow(latLng.latitude, latLng.longitude, userId, poiName);
    }

    public void vaGuideBubbleInNavClicked(LatLng latLng, String poiName) {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)){
            VALog.e(TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }
        // Same rule as the show report: a null position sends nothing.
        if(latLng != null)
            GuideBubbleReporter.reportClick(latLng.latitude, latLng.longitude, userId, poiName);
    }

    /**
     * The user id is read before the context check, but nothing is written unless both the context
     * and the user id are present.
     */
    public void setSelfNavLastShowVoiceGuideTime(Context context, long time) {
        String userId = UserManager.getInstance().getUserId();
        if (context == null){
            VALog.e(TAG, "setSelfNavLastShowVoiceGuideTime failed for context is null");
            return;
        }

        if (TextUtils.isEmpty(userId)){
            VALog.e(TAG, "setSelfNavLastShowVoiceGuideTime failed for mUserId is null");
            return;
        }

        VAPreferences.getInstance(context).setLastShowVoiceGuideTime(userId, time);
    }

    /**
     * The page is set before the controller is stored, and w() runs afterwards, once the
     * controller is in place.
     */
    public void setNaviController(NaviController naviController) {
        VoiceManager.getInstance().setPage("navi_page");
        this.naviController = naviController;
        VoiceManager.getInstance().w();
    }

    public NaviController getNaviController(){
        return naviController;
    }


    /**
     * Unlike reset, this also calls VoiceManager.k() after dropping the reference, and it leaves
     * endPoiCallback untouched.
     */
    public void clearNaviController() {
        this.naviController = null;
        VoiceManager.getInstance().k();
    }

    /**
     * Passing null clears the callback but still sets main_page; a non-null callback keeps the
     * guide bubble hidden.
     */
    public void setEndPoiCallback(EndPoiCallback endPoiCallback) {
        this.endPoiCallback = endPoiCallback;
        VoiceManager.getInstance().setPage("main_page");
    }

    public EndPoiCallback getEndPoiCallback(){
        return  endPoiCallback;
    }
}
