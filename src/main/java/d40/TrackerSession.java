/*
 * Keeps the current driver's session state (token, driver id, business type, country, coordinate
 * and extra data), copied from a tracker context. It also stores the country and coordinate per
 * driver in shared preferences. updateFrom fills the fields. saveToPrefs and the getSaved methods
 * need driverId set first, because the storage key is built from it. The isSame methods then
 * compare the in-memory values with the stored ones.
 */
package d40;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import codec.StringCodec;
import util.KeyUtils;
import util.TrackerUtils;

public class TrackerSession {

    public String token = null;
    public String driverId = null;
    public int bizType = -1;
    public String bizPrefix = "";
    public String extra;

    public String countryCode;
    public String coordinate;

    public int dataSourceType;

    public String getToken() {
        return token;
    }

    public int getBizType() {
        return bizType;
    }

    /**
     * With an empty prefix the raw id is returned, so ids are prefixed only after updateFrom
     * matched the special app source; for example, prefix "C" and id "42" give "C42".
     */
    public String getPrefixedDriverId() {
        if (TextUtils.isEmpty(bizPrefix)) {
            return driverId;
        }
        return bizPrefix + driverId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a session with no country and nothing stored
     * counts as the same.
     */
    public boolean isSameCountry(Context context) {
        return TextUtils.equals(countryCode, getSavedCountry(context));
    }

    public String getCoordinate() {
        return coordinate;
    }

    public boolean isSameCoordinate(Context context) {
        return TextUtils.equals(coordinate, getSavedCoordinate(context));
    }

    public String getExtra() {
        return extra;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void updateFrom(ITrackerContext context) {
        updateFrom(context, null);
    }

    public void updateFrom(ITrackerContext context, ExtraData extraInfo) {
        if (context != null) {
            this.token = context.getToken();
            this.driverId = context.getDriverId();
            this.bizType = context.getBizType();
            dataSourceType = context.getDataSourceType();
            Country country = context.getCountry();
            // A null country or coordinate keeps the previous value rather than clearing it.
            if (country != null) {
                this.countryCode = country.getCode();
            }

            GPSCoordinate gpsCoordinate = context.getGPSCoordinate();
            if (gpsCoordinate != null) {
                this.coordinate = gpsCoordinate.getCode();
            }

            // The prefix is set only here and never reset to empty, so it stays in place across
            // later updates from other contexts.
            if (context.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == SecurityTrackerConstants.ProtocolCode.protocolId) {
                this.bizPrefix = "C";
            }
        }

        if (extraInfo != null) {
            this.extra = extraInfo.getData();
        }
    }

    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = TrackerUtils.getPrefsEditor(context);

        // Empty values are skipped, leaving any earlier stored value untouched.
        if (!TextUtils.isEmpty(countryCode)) {
            editor.putString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCountryKey),
                    StringCodec.encode(countryCode));
        }

        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCoordinateKey),
                    StringCodec.encode(coordinate));
        }

        // apply() commits the edit in memory and writes it to disk asynchronously, without
        // reporting a result.
        editor.apply();
    }

    public final String getSavedCountry(Context context) {
        SharedPreferences preferences = TrackerUtils.getPrefs(context);
        // A null driverId concatenates as "null", so all sessions without an id share one key.
        String encodedValue = preferences.getString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCountryKey), null);
        return StringCodec.decode(encodedValue);
    }

    public final String getSavedCoordinate(Context context) {
        SharedPreferences preferences = TrackerUtils.getPrefs(context);
        String encodedValue = preferences.getString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCoordinateKey), null);
        return StringCodec.decode(encodedValue);
    }
}
