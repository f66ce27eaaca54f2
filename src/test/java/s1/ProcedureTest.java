/*
 * Looks up the Procedure registered under the alias "FACE_SDK_PROCEDURE" and checks the events it
 * records. onResult records event "8" with the code and the result JSON as text, or an empty
 * string for a null result. sendResult records event "7" with the ProcedureResult as JSON.
 */
package s1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import spi.SpiLoader;

@RunWith(RobolectricTestRunner.class)
public class ProcedureTest {

    @Test
    public void stepFoundByAliasTracksResultsAndErrors() throws Exception {
        Procedure face = SpiLoader.load(Procedure.class).get("FACE_SDK_PROCEDURE");
        assertTrue(face instanceof FaceSdkProcedure);
        // Empties the recorder, so the events list in the order of the three calls below.
        Omega.clearEvents();
        face.onResult(3, new JSONObject("{\"m\":\"x\"}"));
        face.onResult(4, null);
        ProcedureResult result = new ProcedureResult();
        result.put("code", "ok");
        face.sendResult(result);

        List<Event> events = Omega.getEvents();
        assertEquals("8", events.get(0).getEventId());
        assertEquals(3, events.get(0).getAllAttrs().get("code"));
        assertEquals("{\"m\":\"x\"}", events.get(0).getAllAttrs().get("result"));
        // The second event comes from the null result.
        assertEquals("", events.get(1).getAllAttrs().get("result"));
        assertEquals("7", events.get(2).getEventId());
        assertEquals("{\"code\":\"ok\"}", events.get(2).getAllAttrs().get("ProcedureResult"));
    }
}
