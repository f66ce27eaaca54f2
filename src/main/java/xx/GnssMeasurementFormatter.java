/*
 * Turns one GNSS measurement event into a single text record: the current wall-clock time and the
 * receiver clock fields joined by commas, then a "|" separator, then each satellite measurement as
 * fifteen comma-separated fields closed by ";". Optional clock and measurement values that the
 * platform reports as absent are written as 9999, so every record keeps the same field positions.
 * Errors are caught and logged through VdrLogger, and the text built up to that point is still
 * returned.
 */
package xx;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

public class GnssMeasurementFormatter {
    /**
     * Needs API 24, where GnssMeasurementsEvent exists. Example layout with two measurements:
     * "t,bias,...,timeUnc|m1f1,...,m1f15;m2f1,...,m2f15;". With no measurements the record ends
     * right after "|".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String format(GnssMeasurementsEvent event) {
        StringBuilder builder = new StringBuilder();
        try {
            // The first field is the phone's wall-clock time in milliseconds at formatting time,
            // not the GNSS clock time, which follows later as getTimeNanos.
            builder.append(System.currentTimeMillis());
            builder.append(",");
            GnssClock clock = event.getClock();
            if (clock.hasBiasNanos()) {
                builder.append(clock.getBiasNanos());
            } else {
                builder.append(9999);
            }
            builder.append(",");
            if (clock.hasBiasUncertaintyNanos()) {
                builder.append(clock.getBiasUncertaintyNanos());
            } else {
                builder.append(9999);
            }
            builder.append(",");
            if (clock.hasDriftNanosPerSecond()) {
                builder.append(clock.getDriftNanosPerSecond());
            } else {
                builder.append(9999);
            }
            builder.append(",");
            if (clock.hasDriftUncertaintyNanosPerSecond()) {
                builder.append(clock.getDriftUncertaintyNanosPerSecond());
            } else {
                builder.append(9999);
            }
            builder.append(",");
            if (clock.hasFullBiasNanos()) {
                builder.append(clock.getFullBiasNanos());
            } else {
                builder.append(9999);
            }
            builder.append(",");

            // The discontinuity count and the time in nanoseconds are appended without a presence
            // check, so they never take the 9999 placeholder.
            builder.append(clock.getHardwareClockDiscontinuityCount());
            builder.append(",");

            if (clock.hasLeapSecond()) {
                builder.append(clock.getLeapSecond());
            } else {
                builder.append(9999);
            }
            builder.append(",");

            builder.append(clock.getTimeNanos());
            builder.append(",");

            if (clock.hasTimeUncertaintyNanos()) {
                builder.append(clock.getTimeUncertaintyNanos());
            } else {
                builder.append(9999);
            }
            // "|" separates the ten leading fields from the measurement list, which is in turn
            // divided by ";".
            builder.append("|");

            // GnssMeasurement部分
            for (GnssMeasurement measurement : event.getMeasurements()) {
                // The order of these appends fixes the column positions inside each measurement
                // entry. Only carrier frequency and SNR use the 9999 placeholder; the other fields
                // are appended with whatever value they hold.
                builder.append(measurement.getAccumulatedDeltaRangeMeters());
                builder.append(",");
                builder.append(measurement.getAccumulatedDeltaRangeState());
                builder.append(",");
                if (measurement.hasCarrierFrequencyHz()) {
                    builder.append(measurement.getCarrierFrequencyHz());
                } else {
                    builder.append(9999);
                }
                builder.append(",");
                if (measurement.hasSnrInDb()) {
                    builder.append(measurement.getSnrInDb());
                } else {
                    builder.append(9999);
                }
                builder.append(",");
                builder.append(measurement.getAccumulatedDeltaRangeUncertaintyMeters());
                builder.append(",");
                builder.append(measurement.getCn0DbHz());
                builder.append(",");
                builder.append(measurement.getConstellationType());
                builder.append(",");
                builder.append(measurement.getMultipathIndicator());
                builder.append(",");
                builder.append(measurement.getPseudorangeRateMetersPerSecond());
                builder.append(",");
                builder.append(measurement.getPseudorangeRateUncertaintyMetersPerSecond());
                builder.append(",");
                builder.append(measurement.getReceivedSvTimeNanos());
                builder.append(",");
                builder.append(measurement.getReceivedSvTimeUncertaintyNanos());
                builder.append(",");
                builder.append(measurement.getState());
                builder.append(",");
                builder.append(measurement.getSvid());
                builder.append(",");
                builder.append(measurement.getTimeOffsetNanos());
                builder.append(";");
            }
        } catch (Exception e) {
            // A failure in any getter stops formatting. The partial record is still returned by
            // the next line, so a caller can receive a truncated line instead of an exception.
            VdrLogger.getInstance().error("GNSSParser fail:" + Log.getStackTraceString(new Throwable(e)));
        }
        return builder.toString();
    }
}
