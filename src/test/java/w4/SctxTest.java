/*
 * Tests how SctxUrls picks the base host from the debug toggle, and the gzip, random hex and
 * trace-parameter helpers in SctxUtils. The toggle is cleared after each test.
 */
package w4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class SctxTest {

    @After
    public void tearDown() {
        Apollo.setToggle(SctxToggles.DEBUG_URL_SETTING_TOGGLE, null);
    }

    @Test
    public void urlsGoToTheTestHostWhenTheDebugToggleIsOn() {
        // With the toggle unset, the URL is baseUrl plus the path.
        assertEquals(SctxUrls.baseUrl + "/navi/v1/traffic/", SctxUrls.buildUrl("/navi/v1/traffic/"));
        Apollo.setToggle(SctxToggles.DEBUG_URL_SETTING_TOGGLE, "{\"allow\": true}");
        assertEquals(SctxUrls.TEST_BASE_URL + "/navi/v1/traffic/", SctxUrls.getTrafficUrl());
        // A test_url_ip param becomes an extra path segment: "dev1" gives TEST_BASE_URL + "/dev1"
        // + path.
        Apollo.setToggle(SctxToggles.DEBUG_URL_SETTING_TOGGLE, "{\"allow\": true, \"params\": {\"test_url_ip\": \"dev1\"}}");
        assertEquals(SctxUrls.TEST_BASE_URL + "/dev1/navi/v1/traffic/", SctxUrls.buildUrl("/navi/v1/traffic/"));
    }

    @Test
    public void gzipHexAndTraceParams() throws Exception {
        byte[] text = "route".getBytes(StandardCharsets.UTF_8);
        byte[] unzipped = new GZIPInputStream(new ByteArrayInputStream(SctxUtils.gzip(text))).readAllBytes();
        assertArrayEquals(text, unzipped);
        // Empty input gives null rather than an empty gzip stream.
        assertNull(SctxUtils.gzip(new byte[0]));
        // The result is 16 lowercase hex digits, which is 64 bits.
        assertTrue(SctxUtils.generateRandomHex().matches("[0-9a-f]{16}"));

        Uri url = Uri.parse(SctxUtils.appendTraceParams("https://h/p?a=1", RuntimeEnvironment.getApplication()));
        assertEquals("android.sdk", url.getQueryParameter("caller_id"));
        assertTrue(url.getQueryParameter("span_id").matches("[0-9a-f]+"));
        // caller_id is the fixed "android.sdk", and log_id is longer than span_id.
        assertTrue(url.getQueryParameter("log_id").length() > url.getQueryParameter("span_id").length());
        // An empty URL with no context gives null.
        assertNull(SctxUtils.appendTraceParams("", null));
    }
}
