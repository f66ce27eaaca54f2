/*
 * Wraps Omega event tracking for the add-bank-card OCR flow in a singleton, with one method per
 * event name and no state of its own.
 */
package p;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

//封装omega埋点
public class BankCardTracker {

    public BankCardTracker() {
    }

    /**
     * The instance lives in a nested holder class and is created when that class is first loaded.
     */
    public static BankCardTracker getInstance(){
        return SingletonHolder.getInstance();
    }

    // 上报OCR识别结果
    public void trackOcrResult(boolean state, long time) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Success is sent as 1 and failure as 0; the time is passed through unchanged.
        map.put("state", state ? 1 : 0);
        map.put("time", time);
        Omega.trackEvent("addBankCard_ocr_result", map);
    }

    // 进入OCR页面
    public void trackEnterOcrPage() {
        Omega.trackEvent("addBankCard_enter_OCR_page");
    }

    // 点击OCR结果弹窗的确认按钮
    public void trackClickOcrConfirm() {
        Omega.trackEvent("addBankCard_click_OcrcardNo_confirmBtn");
    }

    // 展示OCR结果弹窗
    public void trackShowOcrModal() {
        Omega.trackEvent("addBankCard_show_OcrcardNoModal");
    }

    // 点击切换按钮
    public void trackClickSwitch() {
        Omega.trackEvent("addBankCard_click_switchBtn");
    }

    public static class SingletonHolder{
        public static BankCardTracker INSTANCE = new BankCardTracker();

        public static BankCardTracker getInstance() {
            return INSTANCE;
        }
    }
}
