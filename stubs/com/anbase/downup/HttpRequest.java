// Stand-in for the transfer library's (com.anbase.downup) request: a task's headers, in order.
package com.anbase.downup;

import com.anbase.downup.trans.TransTask;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    public final Map<String, String> headers = new LinkedHashMap<>();
    private final TransTask task;

    public HttpRequest(TransTask task) {
        this.task = task;
    }

    public TransTask getTask() {
        return task;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
