// Stand-in for the toggle SDK (Apollo): one named toggle.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    String getName();

    boolean allow();

    /** The same as allow(), for callers that read it as a property. */
    boolean getAllow();

    /** Null when the toggle is not set. */
    IExperiment getExperiment();
}
