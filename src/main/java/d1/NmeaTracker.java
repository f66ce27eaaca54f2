/*
 * Buffers recent GGA NMEA sentences and remembers the last location. It then derives an HDOP value
 * only when the newest GGA position, after coordinate conversion, matches that location.
 * onSentence fills the buffer, setLocation records the fix and getMatchedHdop combines the two.
 * reset clears both. The buffer is copy-on-write, so getLatest works on an array snapshot that is
 * not affected by concurrent adds.
 */
package d1;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class NmeaTracker {
    public static final int MAX_MESSAGES = 5;
    public CopyOnWriteArrayList<NmeaMessage> messages;
    public Location lastLocation;
    public Context context = null;

    public NmeaTracker(Context context) {
        this.messages = new CopyOnWriteArrayList<>();
        this.context = context;
    }

    public final void addToBuffer(CopyOnWriteArrayList<NmeaMessage> buffer, String message, long timestamp) {
        // A message is removed only when the size exceeds MAX_MESSAGES before the add. At size 6
        // one entry is dropped and one is added, so the buffer settles at 6 entries, not 5.
        if (buffer.size() > MAX_MESSAGES) {
            buffer.remove(0);
        }

        // callbackTime is the wall-clock time of receipt, and timestamp is the caller's value,
        // stored unchanged.
        buffer.add(new NmeaMessage(System.currentTimeMillis(), timestamp, message));
    }

    public synchronized void reset() {
        this.messages.clear();
        this.lastLocation = null;
    }

    public void onSentence(String message, long timestamp) {
        if (message == null) {
            return;
        }
        // Only sentences whose talker ID starts with G are considered.
        if (!message.startsWith("$G")) {
            return;
        }
        try {
            // Characters 3 to 5 of the first field: "$GPGGA" gives "GGA". A first field shorter
            // than 6 characters throws, and the sentence is silently skipped.
            String gga = message.split(",")[0].substring(3, 6);
            if ("GGA".equals(gga)) {
                addToBuffer(messages, message, timestamp);
            }
        } catch (Exception e) {

        }
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public NmeaMessage getLatest() {
        // A copy is taken so the last index stays valid even if onSentence adds or removes entries
        // meanwhile.
        NmeaMessage[] snapshot = messages.toArray(new NmeaMessage[0]);
        if (snapshot.length > 0) {
            return snapshot[snapshot.length - 1];
        }
        return null;
    }

    /**
     * Returns -1 when there is no sentence, no location, an empty coordinate or HDOP field, a
     * parse error, or no position match.
     */
    public float getMatchedHdop() {
        Location location = this.lastLocation;
        NmeaMessage gga = getLatest();

        if (gga == null) {
            return -1f;
        }

        String sentence = gga.getMessage();
        if (null == location) {
            return -1f;
        }
        try {
            String[] parts = sentence.split(",");
            // GGA fields: 2 latitude, 3 N/S, 4 longitude, 5 E/W, 8 HDOP. An empty hemisphere field
            // makes charAt throw, and the method returns -1.
            String latStr = parts[2];
            String lngStr = parts[4];
            double cLat = 0;
            double cLng = 0;
            if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                double lat = Double.parseDouble(latStr);
                double lng = Double.parseDouble(lngStr);
                lat = nmeaToDegrees(lat);
                lng = nmeaToDegrees(lng);

                if ('S' == parts[3].charAt(0)) {
                    lat = -lat;
                }

                if ('W' == parts[5].charAt(0)) {
                    lng = -lng;
                }
                // 执行经纬度纠偏操作
                double[] doubles = coord.CoordConverter.convert(lng, lat, 0.0);
                cLng = doubles[0];
                cLat = doubles[1];
                // Both axes must agree within 1e-6 degrees after conversion, roughly 0.1 m of
                // latitude.
                double delta = 1e-6;
                if (Math.abs(cLat - location.getLatitude()) < delta &&
                        Math.abs(cLng - location.getLongitude()) < delta) {
                    latStr = parts[8];
                    if (!TextUtils.isEmpty(latStr)) {
                        return Float.parseFloat(latStr);
                    }
                }

            }
        } catch (Exception e) {

        }

        return -1f;
    }

    /**
     * Converts NMEA ddmm.mmmm to decimal degrees, for example 3130.5 gives 31 + 30.5 / 60 =
     * 31.508333. The same formula serves dddmm.mmmm longitudes.
     */
    public final double nmeaToDegrees(double nmea) {
        int firstTwo = (int) (nmea / 100);
        return firstTwo + (nmea - firstTwo * 100) / 60;
    }

    public static class NmeaMessage {
        public long callbackTime;

        public long timestamp;

        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
