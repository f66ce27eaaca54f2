// Stand-in for the driving-safety tracker SDK: the host's gateway URL and headers.
package com.didichuxing.tracklib;

import java.util.Map;

public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
