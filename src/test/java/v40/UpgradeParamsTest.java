/*
 * Covers the upgrade request parameters that ParamHelper builds from the UpgradeConfig getters,
 * the extra params and device info. It also covers PrefsStore and ReflectHelper. ParamHelper and
 * PrefsStore are singletons, and their static instance fields are reset before use so each test
 * starts fresh. The static UpgradeConfig hooks are set in setUp and cleared in tearDown. The
 * immediately parameter follows the boolean passed to getParams, 1 for true and 0 for false.
 */
package v40;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpgradeParamsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String uid = "u1";

    @Before
    public void setUp() {
        // Clearing both the instance and the initialized flag makes the next init run as a first
        // init.
        ParamHelper.instance = null;
        ParamHelper.initialized = false;
        UpgradeConfig.cityIdGetter = () -> "1";
        UpgradeConfig.uidGetter = () -> uid;
    }

    @After
    public void tearDown() {
        UpgradeConfig.cityIdGetter = null;
        UpgradeConfig.uidGetter = null;
        UpgradeConfig.extraParams = null;
        UpgradeConfig.businessIdGetter = null;
        UpgradeConfig.channel = null;
    }

    @Test
    public void paramsAfterInit() {
        // Before init the params have no immediately entry.
        assertFalse(ParamHelper.getInstance().getParams(true).containsKey("immediately"));
        Map<String, String> extras = new HashMap<>();
        extras.put("city_id", "9");
        extras.put("biz_id", "7");
        extras.put("channel", "extra");
        // The city_id extra overrides the getter, 9 over 1. biz_id comes from businessIdGetter
        // instead, 260 over the extra 7. The empty channel gives way to the extra channel.
        UpgradeConfig.extraParams = extras;
        UpgradeConfig.businessIdGetter = () -> 260;
        UpgradeConfig.channel = "";
        ParamHelper.getInstance().init(app);
        Map<String, String> params = ParamHelper.getInstance().getParams(true);
        assertEquals("2.2.48-androidx", params.get("sdk_version"));
        assertEquals("android", params.get("os_type"));
        assertEquals("1.26.8", params.get("version"));
        assertEquals("1201260801", params.get("version_code"));
        assertEquals("1", params.get("immediately"));
        assertEquals("9", params.get("city_id"));
        assertEquals("260", params.get("biz_id"));
        assertEquals("extra", params.get("channel"));
        assertEquals("u1", params.get("uid"));
        // Passing false gives immediately 0.
        assertEquals("0", ParamHelper.getInstance().getParams(false).get("immediately"));
    }

    @Test
    public void secondInitRefreshesConfigOnly() {
        ParamHelper.getInstance().init(app);
        String network = ParamHelper.getInstance().getParams(true).get("network_type");
        assertFalse("none".equals(network));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is dropped after the first init. The second init picks up the new uid
        // u2 but keeps the network type from the first, although NetworkUtils now reports none.
        shadowOf(cm).setActiveNetworkInfo(null);
        uid = "u2";
        ParamHelper.getInstance().init(app);
        Map<String, String> params = ParamHelper.getInstance().getParams(true);
        assertEquals("u2", params.get("uid"));
        assertEquals(network, params.get("network_type"));
        assertEquals("none", z40.NetworkUtils.getNetworkType());
    }

    @Test
    public void prefsStoreRoundTrip() {
        // Reset so getInstance builds a store on this application.
        PrefsStore.instance = null;
        PrefsStore store = PrefsStore.getInstance(app);
        store.putString(PrefsStore.KEY_TASK_ID, "t");
        store.putLong(PrefsStore.KEY_UPDATE_INTERVAL, 5L);
        store.putInt(PrefsStore.KEY_VERSION_ID, 3);
        assertEquals("t", store.getString(PrefsStore.KEY_TASK_ID, null));
        assertEquals(5L, store.getLong(PrefsStore.KEY_UPDATE_INTERVAL, 0));
        assertEquals(3, store.getInt(PrefsStore.KEY_VERSION_ID, 0));
        // A key never written returns the default passed in.
        assertEquals(-1, store.getInt(PrefsStore.KEY_APP_VERSION, -1));
        // Values land in the SharedPreferences file named by the app name plus _preferences,
        // opened with mode 0.
        assertEquals(5L, app.getSharedPreferences(z40.DeviceInfo.getAppName() + "_preferences", 0)
                .getLong(PrefsStore.KEY_UPDATE_INTERVAL, 0));
    }

    static class Base {
        private String secret(String s) {
            return "base:" + s;
        }
    }

    static class Mid extends Base {
    }

    static class Leaf extends Mid {
        private Leaf(int n) {
        }
    }

    @Test
    public void reflection() {
        // Leaf's only constructor is private and takes an int, yet newInstance builds it from the
        // class name.
        Object leaf = ReflectHelper.newInstance(Leaf.class.getName(), new Class[]{int.class}, new Object[]{1});
        // secret is private and declared two levels up on Base, and invokeMethod finds it starting
        // from the Leaf instance.
        assertEquals("base:x", ReflectHelper.invokeMethod(leaf, "secret", new Class[]{String.class}, new Object[]{"x"}));
        // An unknown method or class gives null instead of an exception.
        assertNull(ReflectHelper.invokeMethod(leaf, "missing", new Class[0], new Object[0]));
        assertNull(ReflectHelper.newInstance("no.Such", new Class[0], new Object[0]));
        assertEquals("7", ReflectHelper.invokeStaticMethod(String.class, "valueOf", new Class[]{int.class}, new Object[]{7}));
        // secret is an instance method, so calling it as static gives null.
        assertNull(ReflectHelper.invokeStaticMethod(Base.class, "secret", new Class[]{String.class}, new Object[]{"x"}));
    }
}
