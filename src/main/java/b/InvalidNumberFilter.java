/*
 * Rejects a recognition whose card number is missing or empty or outside 13 to 19 characters, the
 * same range CardNumberVoter keeps.
 */
package b;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.aoe.bankocr.model.RecongnitionInfo;

public class InvalidNumberFilter extends RecognitionFilter {

    @Override
    public boolean isInvalid(@NonNull RecongnitionInfo recognizer) {
        //过滤识别卡号为 null 或者长度小于13或者大于19的错误识别
        return TextUtils.isEmpty(recognizer.getCardNumber())
                || recognizer.getCardNumber().length() < 13
                || recognizer.getCardNumber().length() > 19;
    }

}
