/*
 * Exercises the card OCR helpers on their own: the tracker that settles one number from successive
 * readings, the filters that reject readings, the config builder, and the mapper that flattens a
 * recognised card into keyed fields. Each test builds its own objects, so no state passes between
 * them.
 */
package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.aoe.bankocr.model.CardInfo;
import com.didi.aoe.bankocr.model.RecongnitionInfo;
import com.didi.aoe.bankocr.model.pojo.DetectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CardOcrTest {

    @Test
    public void trackerTakesARepeatOrTheMajorityOfNineInRangeReadings() {
        CardNumberTracker tracker = new CardNumberTracker();
        String result = null;
        // The two 16-digit readings alternate, so neither repeats back to back and the tracker
        // answers null until the ninth. Then the first number wins, read five times against four.
        for (int i = 0; i < 9; i++) {
            result = tracker.process(i % 2 == 0 ? "6222000011112222" : "6222000011112228");
            if (i < 8) {
                assertNull(result);
            }
        }
        assertEquals("6222000011112222", result);

        // Once a result has been settled, a number read twice in a row is returned on its second
        // consecutive reading.
        tracker.process("6222000011113333");
        assertEquals("6222000011113333", tracker.process("6222000011113333"));

        CardNumberTracker shortReadings = new CardNumberTracker();
        // Readings of 4 and 20 digits fall outside the lengths the tracker counts, so even twelve
        // of them never give a result.
        for (int i = 0; i < 12; i++) {
            assertNull(shortReadings.process(i % 2 == 0 ? "1234" : "62220000111122223333"));
        }
    }

    @Test
    public void filtersAndConfig() {
        InvalidNumberFilter numbers = new InvalidNumberFilter();
        // Short and blank numbers are marked invalid, while a 16-digit number passes.
        assertTrue(numbers.isInvalid(new RecongnitionInfo("1234", null)));
        assertTrue(numbers.isInvalid(new RecongnitionInfo("", null)));
        assertFalse(numbers.isInvalid(new RecongnitionInfo("6222000011112222", null)));
        LowConfidenceFilter confidence = new LowConfidenceFilter();
        // At the same 0.5 confidence, the first DetectInfo argument decides: 2 is rejected and 1
        // is kept.
        assertTrue(confidence.isInvalid(new DetectInfo(2, 0.5f, 0, 0, 1, 1)));
        assertFalse(confidence.isInvalid(new DetectInfo(1, 0.5f, 0, 0, 1, 1)));

        OcrConfig config = new OcrConfig.Builder().addDetect(confidence).build();
        // Nothing was set on the builder, so the timeout is 300000 and the threshold is 0.
        assertEquals(300000, config.getTimeout());
        assertEquals(0, config.getThreshold());
        // from(config) hands over the same detects list, not a copy. Adding through the new
        // builder therefore grows the original config's list to two.
        OcrConfig copy = new OcrConfig.Builder().from(config).addDetect(confidence).build();
        assertSame(config.getDetects(), copy.getDetects());
        assertEquals(2, config.getDetects().size());
    }

    @Test
    public void mapperWritesThePresentGroups() {
        CardInfo card = new CardInfo(1, new DetectInfo(0, 0.9f, 1, 2, 3, 4), new DetectInfo(2, 0.8f, 5, 6, 7, 8), null,
                new RecongnitionInfo("6222000011112222", "12/30"));
        // Only the groups present are written. The null third DetectInfo adds no valid-date keys,
        // which leaves 14 entries in all.
        Map<String, Object> map = CardResultMapper.toMap(card, "/sdcard/c.jpg");
        assertEquals(1, map.get("card_code"));
        assertEquals(0.9f, map.get("card_conf"));
        assertEquals(3f, map.get("card_x_max"));
        assertEquals(0.8f, map.get("card_num_conf"));
        assertEquals(6f, map.get("card_num_y_min"));
        assertFalse(map.containsKey("card_valid_date_conf"));
        assertEquals("6222000011112222", map.get("card_num"));
        assertEquals("12/30", map.get("card_valid_date"));
        assertEquals("/sdcard/c.jpg", map.get("image_upload_url"));
        assertEquals(14, map.size());

        // A null card gives an empty map, whatever path is passed.
        assertTrue(CardResultMapper.toMap(null, "").isEmpty());
    }
}
