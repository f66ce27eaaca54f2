/*
 * Checks that NmeaTracker reports the HDOP of the stored GGA sentence whose position matches the
 * current location. It also checks that it keeps at most six GGA sentences.
 */
package d1;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NmeaTrackerTest {
    /**
     * In this GGA, 4807.038,N is 48 + 7.038/60 = 48.1173 degrees and 01131.000,E is 11 + 31/60 =
     * 11.516667 degrees; 0.9 is the HDOP field.
     */
    private static final String GGA = "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47";

    private static Location at(double lng, double lat) {
        Location location = new Location("gps");
        location.setLongitude(lng);
        location.setLatitude(lat);
        return location;
    }

    @Test
    public void hdopOfTheGgaMatchingTheLocation() {
        NmeaTracker tracker = new NmeaTracker(null);
        tracker.setLocation(at(11.516667, 48.1173));
        // With no GGA stored, -1 means no HDOP matched.
        assertEquals(-1f, tracker.getMatchedHdop(), 0);
        // An RMC sentence at the same position is not used for HDOP.
        tracker.onSentence("$GPRMC,123519,A,4807.038,N,01131.000,E", 1);
        assertEquals(-1f, tracker.getMatchedHdop(), 0);
        tracker.onSentence(GGA, 2);
        assertEquals(0.9f, tracker.getMatchedHdop(), 0);
        // Moving the longitude by 1e-5 degrees is enough to stop the match, so the position must
        // agree to closer than that.
        tracker.setLocation(at(11.516667 + 1e-5, 48.1173));
        assertEquals(-1f, tracker.getMatchedHdop(), 0);
    }

    @Test
    public void keepsSixGga() {
        NmeaTracker tracker = new NmeaTracker(null);
        for (int i = 1; i <= 7; i++) {
            tracker.onSentence(GGA, i);
        }
        // Seven sentences in, six kept: the oldest, timestamp 1, was dropped, so the first left
        // has timestamp 2.
        assertEquals(6, tracker.messages.size());
        assertEquals(2, tracker.messages.get(0).getTimestamp());
    }
}
