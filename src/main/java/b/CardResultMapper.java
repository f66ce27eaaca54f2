/*
 * Flattens a recognized card into a string-keyed map using the CardResultKeys names. It adds the
 * card code, then for each of the three detected regions (card, number, valid date) its confidence
 * and bounding box. After that come the recognized number and date, and finally the image path.
 */
package b;

import static b.CardResultKeys.*;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.aoe.bankocr.model.CardInfo;
import com.didi.aoe.bankocr.model.RecongnitionInfo;
import com.didi.aoe.bankocr.model.pojo.DetectInfo;

import java.util.HashMap;
import java.util.Map;

public class CardResultMapper {

    /**
     * Never returns null: with a null card and an empty path the map is simply empty.
     */
    @NonNull
    public static Map<String, Object> toMap(@Nullable CardInfo card, String imagePath) {
        Map<String, Object> result = new HashMap<>();
        // When the card is null, only the image path can be added.
        if (card != null) {
            result.put(cardCode, card.getCardCode());

            DetectInfo cardDetect = card.getCardDetect();
            // Each region's five keys are written only when its DetectInfo exists, so a consumer
            // must allow any group to be absent.
            if (null != cardDetect) {
                result.put(cardConf, cardDetect.getConf());
                result.put(cardX, cardDetect.getXmin());
                result.put(cardY, cardDetect.getYmin());
                result.put(cardX1, cardDetect.getXmax());
                result.put(cardY1, cardDetect.getYmax());
            }

            DetectInfo cardNumDetect = card.getCardNumberDetect();
            if (null != cardNumDetect) {
                result.put(cardNumConf, cardNumDetect.getConf());
                result.put(cardNumXMin, cardNumDetect.getXmin());
                result.put(cardNumYMin, cardNumDetect.getYmin());
                result.put(cardNumXMax, cardNumDetect.getXmax());
                result.put(cardNumYMax, cardNumDetect.getYmax());
            }

            DetectInfo validDateDetect = card.getValidDateDetect();
            if (null != validDateDetect) {
                result.put(validDateConf, validDateDetect.getConf());
                result.put(validDateXMin, validDateDetect.getXmin());
                result.put(validDateYMin, validDateDetect.getYmin());
                result.put(validDateXMax, validDateDetect.getXmax());
                result.put(validDateYMax, validDateDetect.getYmax());
            }

            RecongnitionInfo recognitionInfo = card.getRecognition();
            // The number and the date are added together or not at all.
            if (null != recognitionInfo) {
                result.put(cardNum, recognitionInfo.getCardNumber());
                result.put(validDate, recognitionInfo.getValidDate());
            }

        }
        // A null or empty path adds no key, so imageUploadUrl is present only when a path was
        // given.
        if (!TextUtils.isEmpty(imagePath)) {
            result.put(imageUploadUrl, imagePath);
        }
        return result;
    }


}
