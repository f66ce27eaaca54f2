/*
 * Helpers for tracing and sending requests: Base64 encoding, random hex strings and span IDs, gzip
 * compression, and appending trace query parameters to a URL. appendTraceParams calls
 * generateSpanId three times, so span_id and each half of log_id come from separate
 * timestamp-plus-random draws.
 */
package w4;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

/**
 * SDK 相关工具类。
 */
public class SctxUtils {
    /**
     * It is incremented before each seeding in generateRandomHex, so two calls within the same
     * millisecond still get different seeds.
     */
    public static long seedCounter = System.currentTimeMillis();

    public static String encodeBase64(byte[] bytes) {
        // Null input gives an empty string, and NO_WRAP keeps the output on one line without line
        // breaks.
        return bytes != null ? Base64.encodeToString(bytes, Base64.NO_WRAP) : "";
    }

    public static String getVersion() {
        return "1.0.0.441-SNAPSHOT";
    }

    public static String getCommitId() {
        return "a325871ca3a81cb6306799d7b1a87f8369231bf4";
    }

    public static String generateRandomHex() {
        Random random = new Random();
        ++seedCounter;
        random.setSeed(System.currentTimeMillis() + seedCounter);
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        // Formats eight random bytes as 16 hex digits; %02x prints a negative byte as its unsigned
        // value, so -1 becomes ff.
        return String.format("%02x%02x%02x%02x%02x%02x%02x%02x", bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]).toLowerCase();
    }

    // 取时间戳末尾的位数。
    public static final int SPAN_SUFFIX_LENGTH = 6;

    public static String generateSpanId(Context context) {
        // The context is only checked for null here; nothing else in it is read.
        if (context == null) {
            return "";
        }
        StringBuilder spanId = new StringBuilder(12);
        String time = Long.toString(System.currentTimeMillis());
        int timeLength = time.length();
        // Takes the last six digits of the millisecond clock, so a time ending in ...123456 gives
        // 123456.
        spanId.append(time.substring(timeLength - SPAN_SUFFIX_LENGTH, timeLength));
        // For r in [0,1), (1 + 9r) * 100000 lies in [100000, 1000000), so the cast always gives
        // six digits and twelve in total go to IdEncoder.encode.
        spanId.append((int) ((1 + 9 * Math.random()) * 100000));
        return IdEncoder.encode(spanId.toString());
    }

    public static byte[] gzip(byte[] bytes) {
        // Null or empty input returns null, and so does any exception thrown while compressing.
        if (bytes != null && bytes.length > 0) {
            ByteArrayInputStream input = null;
            GZIPOutputStream gzipOutput = null;
            ByteArrayOutputStream output = null;
            try {
                input = new ByteArrayInputStream(bytes);
                output = new ByteArrayOutputStream();
                gzipOutput = new GZIPOutputStream(output);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    gzipOutput.write(buffer, 0, read);
                }

                // finish writes the gzip trailer before the buffer is read; without it the
                // returned bytes would be an incomplete stream.
                gzipOutput.finish();
                gzipOutput.close();
                bytes = output.toByteArray();
                output.close();
                input.close();
                return bytes;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static String appendTraceParams(String url, Context context) {
        // When StringUtil.isEmpty reports the url as empty, null is returned.
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        // log_id joins two span IDs; with a null context span_id is empty and so is log_id.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("caller_id", "android.sdk")
                .appendQueryParameter("span_id", generateSpanId(context))
                .appendQueryParameter("log_id", generateSpanId(context) + generateSpanId(context))
                .build().toString();
    }
}
