/*
 * Exposes JavaScript-callable methods that let a hybrid web page close its host activity and hand
 * a result back to whoever started it. Each exported method builds an Intent carrying its own
 * extra, sets it as the activity result with RESULT_OK and finishes the activity. Coupon selection
 * and cancellation share finishWithResult, which reads the coupon id and best-combination flag
 * that the calling method has just stored in fields.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import ub.ExportMethod;
import jsbridge.JsCallback;

public class PayHybridModule extends BaseHybridModule {
    private final String TAG = PayHybridModule.class.getSimpleName();

    private String mTicketId;
    /**
     * Stays 0 until selectedCoupon sets it; cancelSelectedCoupon leaves any earlier value in
     * place, and finishWithResult still sends that value.
     */
    private int selectBestCombination = 0;
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    public PayHybridModule(HybridableContainer mHybridableContainer) {
        super(mHybridableContainer);
    }

    /**
     * 选择优惠券回调方法（选中或未选中）
     */
    @ExportMethod("selectedCoupon")
    public void selectedCoupon(final JSONObject params, JsCallback callback) {
        // optString returns an empty string when coupon_id is absent, so the result then carries
        // the same id as a cancellation.
        mTicketId = params.optString("coupon_id");
        // optInt yields 0 when the key is missing or not numeric.
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }


    /**
     * 关闭页面，并返回需要重新请求payInfo的结果
     */
    @ExportMethod("refreshPayInfo")
    public void refreshPayInfo(final JSONObject params, JsCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    /**
     * 关闭页面，并将前端传入的抵扣参数原样返回
     */
    @ExportMethod("selectDeduction")
    public void selectDeduction(final JSONObject params, JsCallback callback) {
        Intent intent = new Intent();
        // The whole params object is sent as one JSON string, so the receiving side must parse it
        // again.
        intent.putExtra("param_change_dachejin", params.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @ExportMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(final JSONObject params, JsCallback callback) {
        mTicketId = "";
        finishWithResult();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
