/*
 * Runs UploadThread twice against a MockWebServer to check the multipart body that UploadTask
 * produces. The body puts the form field before the file part and ends with the closing boundary.
 * The first response is 200 and the second 201, and only the 200 body reaches the listener, so
 * results holds one entry.
 */
package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import com.anbase.downup.trans.TransManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UploadThreadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bodyIsFieldsThenFilesThenEndBoundaryAndOnly200Or206Answers() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        file.deleteOnExit();
        // The file holds the nine bytes of "file body", the amount totalBytes is later checked
        // against.
        Files.writeString(file.toPath(), "file body");
        List<String> results = new ArrayList<>();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setResponseCode(201).setBody("created"));
            for (int i = 0; i < 2; i++) {
                UploadTask task = new UploadTask(app, server.url("/up").toString());
                task.getParams().add(new Pair<>("a", "1"));
                task.addFile("f", MimeTypes.TEXT_PLAIN, "f.txt", file.getPath());
                // The listener appends each answer it receives; the 201 answer is never passed on.
                task.setListener(results::add);
                UploadThread thread = new UploadThread(app, new TransManager(), task);
                thread.start();
                // Waits up to five seconds for the upload to finish before reading the recorded
                // request.
                thread.join(5000);

                RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
                assertEquals("multipart/form-data; boundary=" + task.boundary, request.getHeader("Content-Type"));
                String body = request.getBody().readUtf8();
                // These are the offsets of the field part and the file part, each with its
                // headers, a blank CRLF line and then its content. The field must sit past offset
                // 0, after the opening boundary, and before the file part.
                int field = body.indexOf("name=\"a\"\r\n\r\n1");
                int part = body.indexOf("name=\"f\"; filename=\"f.txt\"\r\nContent-Type: text/plain\r\n\r\nfile body");
                assertTrue(body, 0 < field && field < part && body.endsWith("\r\n--" + task.boundary + "--\r\n"));
                // totalBytes counts only the file's nine bytes, not the multipart framing around
                // them.
                assertEquals(9, task.totalBytes);
            }
        }
        assertEquals(List.of("ok"), results);
    }
}
