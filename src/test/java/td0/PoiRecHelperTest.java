/*
 * Drives the PoiRecHelper callbacks through a real RPC proxy aimed at a MockWebServer, so the
 * client parses each canned JSON body into an RpcRecSug before handing it over. The shared
 * callback collects every answer into one list. A success is stored as the RpcRecSug and a failure
 * as the exception's string form, and the test reads the list after pumping the main looper.
 * Tracking is checked through the poi_rec_result events recorded by Omega. The store's last
 * request key is checked through RecPoiStore.
 */
package td0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import poicallback.RecSugCallback;
import poistore.RecPoiStore;

@RunWith(RobolectricTestRunner.class)
public class PoiRecHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the callback; String.valueOf turns a null exception into the string null.
     */
    private final List<Object> answers = new ArrayList<>();
    private final RecSugCallback callback = new RecSugCallback() {
        @Override
        public void onSuccess(RpcRecSug recSug) {
            answers.add(recSug);
        }

        @Override
        public void onFailure(IOException exception) {
            answers.add(String.valueOf(exception));
        }
    };
    private PoiRecHelper helper;
    private PoiRecService service;

    /** The recommendation service as the RPC client serves it; the method name is the path. */
    public interface PoiRecService extends RpcService {
        void recommend(Map<String, Object> params, RpcService.Callback<RpcRecSug> callback);

        void recAddress(Map<String, Object> params, RpcService.Callback<RpcRecSug> callback);
    }

    @Before
    public void setUp() {
        helper = new PoiRecHelper(app);
        // The proxy's base URL is the mock server root, so each call is answered by the next
        // enqueued response.
        service = new RpcServiceHolder(app).createProxy(PoiRecService.class, server.url("/").toString());
        Omega.clearEvents();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Enqueues the body before making the call, then waits up to five seconds for the request to
     * reach the server. It then idles the main looper every 10 ms, for up to five more seconds,
     * until the callback answers. The first answer is cast, so a failure string here would throw
     * ClassCastException.
     */
    private RpcRecSug answer(String body, Runnable call) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(body));
        // Cleared per call so that answers.get(0) is this call's answer.
        answers.clear();
        call.run();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 5000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (RpcRecSug) answers.get(0);
    }

    /**
     * Keeps only poi_rec_result events, so other events the helper records do not disturb the
     * counts.
     */
    private List<Event> results() {
        List<Event> events = new ArrayList<>();
        for (Event event : Omega.getEvents()) {
            if (event.getEventId().equals("poi_rec_result")) {
                events.add(event);
            }
        }
        return events;
    }

    @Test
    public void historySupportedAnswersSavesAndTracks() throws InterruptedException {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.addressType = 1;
        param.productid = 260;
        param.phoneNum = "138";
        // errno 0 with isSupportHistory 1 passes the list through. It stores the request key
        // addressType, productid and phoneNum joined by underscores, here 1_260_138, and tracks
        // errno 0.
        RpcRecSug recSug = answer("{\"errno\":0,\"isSupportHistory\":1,\"rec_poi_list\":[{}]}", () -> service.recommend(new HashMap<>(), new PoiRecHelper$RecommendPoiCallback(helper, param, callback)));

        assertEquals(1, recSug.rec_poi_list.size());
        assertEquals("1_260_138", RecPoiStore.getInstance().lastRequest);
        assertEquals(0, results().get(0).getAllAttrs().get("errno"));
    }

    @Test
    public void withoutHistoryTheStoreAnswersWithTheKeptList() throws InterruptedException {
        AddressParam<Object, Object> param = new AddressParam<>();
        param.addressType = 3;
        String first = "{\"errno\":0,\"city_id\":1,\"rec_poi_list\":[{\"base_info\":{\"displayname\":\"A\"}}]}";
        assertEquals("A", answer(first, () -> service.recAddress(new HashMap<>(), new PoiRecHelper$RecAddressCallback(helper, param, callback))).rec_poi_list.get(0).base_info.displayname);
        // The second answer lacks isSupportHistory and has an empty list for the same city and
        // address type. It comes back holding the list kept from the first, A, and neither call
        // tracks a result.
        RpcRecSug second = answer("{\"errno\":0,\"city_id\":1,\"rec_poi_list\":[]}", () -> service.recAddress(new HashMap<>(), new PoiRecHelper$RecAddressCallback(helper, param, callback)));
        assertEquals("A", second.rec_poi_list.get(0).base_info.displayname);
        assertTrue(results().isEmpty());
    }

    @Test
    public void failureWithNullExceptionTracksErrnoMinusOne() {
        // A null exception reaches the callback as the string null. The empty param has no phone,
        // so the tracked phone is also the string null, and errno is -1.
        new PoiRecHelper$RecAddressCallback(helper, new AddressParam<>(), callback).onFailure(null);
        assertEquals("null", answers.get(0));
        assertEquals("null", results().get(0).getAllAttrs().get("phone"));
        assertEquals(-1, results().get(0).getAllAttrs().get("errno"));
    }

    @Test
    public void serviceHolderNeedsAContextAndAUrl() {
        // A null context is rejected with IllegalArgumentException, and an empty URL yields no
        // client.
        assertThrows(IllegalArgumentException.class, () -> new RpcServiceHolder(null));
        assertNull(new RpcServiceHolder(app).createClient(""));
    }
}
