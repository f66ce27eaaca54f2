/*
 * Contract for procedures: a name, an alias and a JS name to identify them, plus two
 * result-reporting callbacks.
 */
package s1;

import com.didi.greatwall.frame.http.data.ProcedureResult;

import org.json.JSONObject;

public interface Procedure {

    String getName();

    String getAlias();

    void onResult(int error, JSONObject params);

    void sendResult(ProcedureResult map);

    String getJsName();
}
