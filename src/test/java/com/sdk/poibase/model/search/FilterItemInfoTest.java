/*
 * Checks that FilterItemInfo.copy makes a new object that still holds the same valueList instance,
 * so changing that list through either object is seen by the other.
 */
package com.sdk.poibase.model.search;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;

public class FilterItemInfoTest {

    @Test
    public void copySharesTheValueList() {
        FilterItemInfo info = new FilterItemInfo();
        info.valueList = new ArrayList<>();
        FilterItemInfo copy = info.copy();
        assertNotSame(info, copy);
        assertSame(info.valueList, copy.valueList);
    }
}
