/*
 * Rejects a detection only when its label is 2 and its confidence is below 0.8.
 */
package b;

import androidx.annotation.NonNull;

import com.didi.aoe.bankocr.model.pojo.DetectInfo;

public class LowConfidenceFilter extends DetectFilter {
    @Override
    public boolean isInvalid(@NonNull DetectInfo detector) {
        return detector.getLabel() == 2 && detector.getConf() < 0.8f;
    }

}
