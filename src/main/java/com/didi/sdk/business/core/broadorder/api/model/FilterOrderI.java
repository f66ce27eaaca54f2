package com.didi.sdk.business.core.broadorder.api.model;

/**
 * An order in service as the location report and the order filters see it: its id and stage.
 */
public interface FilterOrderI extends BroadOrderI {
    boolean isCanceled();

    boolean isCompleted();

    boolean isPickedUp();

    boolean isArrived();
}
