/*
 * Checks how HookUtil gates access to device data. Identifier getters answer an empty string, and
 * each call tracks one HookReporter event with its code, an empty extra and a call stack. Address
 * getters answer empty until the privacy consent flag is stored. getSystemService passes through
 * to the context unless the hhdriver_system_service_hook toggle allows otherwise. getWifiInfo
 * answers null once kf_android_hook_system is allowed, and hookSystemEnabled reflects that toggle
 * at once.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.other.privacy.PrivacyHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HookUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Toggles are static state, so both are cleared after each test.
     */
    @After
    public void clearToggles() {
        Apollo.setToggle("kf_android_hook_system", null);
        Apollo.setToggle("hhdriver_system_service_hook", null);
    }

    @Test
    public void identifiersAnswerEmptyAndEachCallIsReported() {
        Omega.clearEvents();
        assertEquals("", HookUtil.getSSID());
        assertEquals("", HookUtil.getBSSID());
        assertEquals("", HookUtil.getMacAddress());
        assertEquals("", HookUtil.getSubscriberId());
        assertEquals("", HookUtil.getSimSerialNumber());
        assertEquals("", HookUtil.getAndroidId(null, app.getContentResolver(), "android_id"));
        List<Object> codes = new ArrayList<>();
        for (Event event : Omega.getEvents()) {
            assertEquals(HookReporter.EVENT_ID, event.getEventId());
            assertEquals("", event.getAllAttrs().get("extra"));
            codes.add(event.getAllAttrs().get("code"));
        }
        // There is one event per call, in call order.
        assertEquals(List.of("ssid", "bssid", "mac", "subscriberid", "simserialnumber", "android_id"), codes);
        String stack = (String) Omega.getEvents().get(0).getAllAttrs().get("call_stack");
        // The stack text joins class, method and lineNumber: with no separators, e.g.
        // com.peltelin.driver.util.HookUtil followed directly by getSSID.
        assertTrue(stack, stack.startsWith("com.peltelin.driver.util.HookUtilgetSSIDlineNumber:"));
    }

    @Test
    public void addressesOnlyWithPrivacyConsent() {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        assertEquals("", HookUtil.getHostAddress(loopback));
        assertEquals(0, HookUtil.getAddress(loopback).length);
        // commit writes the consent flag at once, so the next calls already see it.
        app.getSharedPreferences(PrivacyHelper.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(PrivacyHelper.KEY_PERMITTED, true).commit();
        assertEquals(loopback.getHostAddress(), HookUtil.getHostAddress(loopback));
        assertArrayEquals(loopback.getAddress(), HookUtil.getAddress(loopback));
        // Even with consent, the interface list is empty here.
        assertTrue(HookUtil.getInterfaceAddresses().isEmpty());
    }

    @Test
    public void systemServiceAndWifiInfoFollowTheirToggles() {
        // This context answers "ctx" for every service, so a pass-through result is easy to tell
        // apart.
        Context ctx = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return "ctx";
            }
        };
        assertEquals("ctx", HookUtil.getSystemService(ctx, Context.WIFI_SERVICE));
        assertEquals("ctx", SystemServiceUtil.getSystemService(ctx, Context.WIFI_SERVICE));
        Apollo.setToggle("hhdriver_system_service_hook", "{\"allow\": true}");
        // With the toggle on, the context is bypassed and a real WifiManager comes back.
        assertTrue(HookUtil.getSystemService(ctx, Context.WIFI_SERVICE) instanceof WifiManager);

        // kf_android_hook_system is observed from onCreate on
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        // The Wi-Fi state permission is granted just above, so with the hook off getWifiInfo
        // returns info.
        assertFalse(HookUtil.hookSystemEnabled);
        assertNotNull(HookUtil.getWifiInfo());
        Apollo.setToggle("kf_android_hook_system", "{\"allow\": true}");
        assertTrue(HookUtil.hookSystemEnabled);
        // Setting the toggle flips hookSystemEnabled and nulls getWifiInfo without any restart.
        assertNull(HookUtil.getWifiInfo());
    }
}
