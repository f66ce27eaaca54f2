// Stand-in for the verification SDK's step result: a map of what the step tells.
package com.didi.greatwall.frame.http.data;

import java.util.HashMap;

public class ProcedureResult extends HashMap<String, Object> {
}
