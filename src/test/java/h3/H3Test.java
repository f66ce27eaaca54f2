/*
 * Covers ZipDownLoader, CompassAssets, PointEvaluator and RouteFlags. The download test serves an
 * in-memory zip from a MockWebServer and records callbacks in Recorder. It checks success, a
 * second call ignored while the first is in flight, removal of the downloaded zip, a failed
 * download and a missing zip. The other tests check lazy bitmap loading by mode, linear point
 * interpolation and a speed threshold.
 */
package h3;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Color;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import naviapi.GpsSample;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class H3Test {
    /**
     * Collects callback names in order in a Vector, since callbacks arrive off the test thread.
     * done opens on the first success, failure or error callback; onDownloadSuccess only records,
     * because unzipping follows it.
     */
    static class Recorder implements ZipDownLoader.DecompressCallback {
        final List<String> calls = new Vector<>();
        final CountDownLatch done = new CountDownLatch(1);

        void end(String call) {
            calls.add(call);
            done.countDown();
        }

        public void onDecompressSuccess(String unzipDir) {
            end("unzipped " + unzipDir);
        }

        public void onDownloadSuccess() {
            calls.add("downloaded");
        }

        public void onDownloadFailed() {
            end("failed");
        }

        public void onError(Exception exception) {
            end("error " + exception.getMessage());
        }
    }

    @Test
    public void zipDownloadUnzipsAndDeletesTheZip() throws Exception {
        // Builds a one-entry zip in memory to serve as the response body.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("voice/a.txt"));
            zip.write("hello".getBytes());
        }
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        String out = dir + "/out";
        ZipDownLoader loader = new ZipDownLoader();
        try (MockWebServer server = new MockWebServer()) {
            // The 200 ms header delay keeps the first download in flight when the second call is
            // made.
            server.enqueue(new MockResponse().setBody(new Buffer().write(bytes.toByteArray()))
                    .setHeadersDelay(200, TimeUnit.MILLISECONDS));
            String url = server.url("/pkg/res.zip?v=1").toString();
            Recorder recorder = new Recorder();
            loader.download(url, dir, out, recorder);
            loader.download(url, dir, out, new Recorder()); // in flight: ignored
            assertTrue(recorder.done.await(5, TimeUnit.SECONDS));
            // Download success comes before unzip success, and the unzip target reported is out.
            assertEquals(List.of("downloaded", "unzipped " + out), recorder.calls);
            assertEquals("hello", new String(Files.readAllBytes(new File(out, "voice/a.txt").toPath())));
            // The zip was saved under zipPkg in dir, named from the URL path without its query.
            File zip = new File(dir, "zipPkg/res.zip");
            // Waits up to about 5 s (500 × 10 ms) for the deletion to happen.
            for (int i = 0; i < 500 && zip.exists(); i++) {
                Thread.sleep(10); // the zip is deleted just after the success callback
            }
            assertFalse(zip.exists());
            // Only one request reached the server, so the ignored call did not download.
            assertEquals(1, server.getRequestCount());
            // A 500 response ends in onDownloadFailed alone, with no unzip callback.
            server.enqueue(new MockResponse().setResponseCode(500));
            Recorder failed = new Recorder();
            loader.download(url, dir, out, failed);
            assertTrue(failed.done.await(5, TimeUnit.SECONDS));
            assertEquals(List.of("failed"), failed.calls);
        }
        Recorder missing = new Recorder();
        // A missing zip returns false and reports the error through the callback instead of
        // throwing.
        assertFalse(loader.decompressZip(dir + "/absent.zip", out, true, missing));
        assertEquals(List.of("error zip file doesn't exist !"), missing.calls);
    }

    @Test
    public void compassAssetsLoadTheCurrentModeOnDemand() {
        Application app = RuntimeEnvironment.getApplication();
        CompassAssets assets = new CompassAssets(app);
        // Bitmaps load on first get, so nothing is held before then.
        assertNull(assets.compass);
        assertNotNull(assets.getLocator().getBitmap());
        assertEquals(Color.rgb(240, 80, 80), assets.getLightIcon().getBitmap().getPixel(0, 0));
        // Land mode serves the grey locator and drops the locator bitmap loaded earlier.
        assets.setLand(true);
        assertNotNull(assets.getLocatorGrey().getBitmap());
        assertNull(assets.locator);
        // Night mode switches the light icon to its night bitmap, with a different pixel colour.
        assets.setNight(true);
        assertEquals(Color.rgb(150, 40, 40), assets.getLightIcon().getBitmap().getPixel(0, 0));
        // recycle clears the loaded bitmaps, the night light included.
        assets.recycle();
        assertNull(assets.nightLight);
        // A missing asset gives null rather than throwing.
        assertNull(CompassAssets.loadDescriptor(app, "absent.png"));
    }

    @Test
    public void pointEvaluatorAndRouteFlags() {
        // With a null interpolator the fraction is used as is: 39 + 0.25 × (40 − 39) = 39.25 and
        // 116 + 0.25 × (117 − 116) = 116.25.
        ValueAnimator animator = ValueAnimator.ofObject(new PointEvaluator(), new LatLng(39, 116), new LatLng(40, 117));
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        LatLng point = (LatLng) animator.getAnimatedValue();
        assertEquals(new LatLng(39.25, 116.25), point);
        animator.setCurrentFraction(0.5f);
        // At 0.5 the evaluator returns the very object it returned at 0.25, not a new one.
        assertSame(point, animator.getAnimatedValue());

        RouteFlags flags = new RouteFlags();
        GpsSample sample = new GpsSample();
        sample.velocity = 1.0f;
        // A velocity of 1.0 leaves the flags inactive while 1.38 makes them active, so the
        // threshold lies between the two.
        flags.updateSpeed(sample);
        assertFalse(flags.isActive());
        sample.velocity = 1.38f;
        flags.updateSpeed(sample);
        assertTrue(flags.isActive());
    }
}
