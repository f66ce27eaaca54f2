/*
 * Adds the commute settings to the common reply fields.
 */
package com.sdk.poibase.model.commute;

import com.sdk.poibase.model.HttpResultBase;

public class CommuteResult extends HttpResultBase {
    public CommuteInfo commuteInfo;
}
