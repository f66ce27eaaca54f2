/*
 * Checks that NetClient.get and NetClient.post return the response body as bytes and that post
 * sends the given bytes as the request body.
 */
package d7;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class NetClientTest {

    @Test
    public void getAndPostAnswerTheBody() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("got"));
            server.enqueue(new MockResponse().setBody("posted"));
            assertEquals("got", new String(NetClient.get(server.url("/a").toString())));
            assertEquals("posted", new String(NetClient.post(server.url("/b").toString(), "hi".getBytes())));
            // The first recorded request is the GET and is skipped; the second is the POST whose
            // body is checked.
            server.takeRequest();
            assertEquals("hi", server.takeRequest().getBody().readUtf8());
        }
    }
}
