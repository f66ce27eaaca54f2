// Stand-in for the toggle SDK (Apollo): the parameters of a toggle.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.jsbridge.IJson;

public interface IExperiment extends IJson {
    /** The parameter typed like defaultValue; defaultValue when absent. */
    <T> T getParam(String key, T defaultValue);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);
}
