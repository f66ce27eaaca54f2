/*
 * Holds FilterListener instances in insertion order and asks them whether a broadcast order should
 * be dropped. The first listener whose matches returns true decides the result, both for
 * filterOrder, which also reports the drop through BroadOrderBusinessService, and for
 * getReportModel.
 */
package com.didi.sdk.business.core.locationreport;

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import com.didi.sdk.business.core.broadorder.api.FilterListener;
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI;

import java.util.ArrayList;

public class FilterOrderManager {

    public final ArrayList<FilterListener> listeners = new ArrayList<FilterListener>();

    public synchronized boolean addListener(FilterListener listener) {
        // Null is rejected with false, and the same listener can be added more than once.
        if (null == listener) {
            return false;
        } else {
            return listeners.add(listener);
        }
    }


    public boolean filterOrder(BroadOrderI order) {
        if (order == null) {
            // A null order counts as filtered.
            return true;
        }
        LocationReportBusinessServiceProviderImpl.log("filterOrder OrderId:" + order.getOrderId());

        if (listeners.size() > 0) {
            for (FilterListener listener : listeners) {
                if (listener.matches(order)) {
                    BroadOrderBusinessService.getInstance().reportFiltered(order,
                            listener.getReportType().getValue());
                    return true;
                }
            }
        }

        return false;
    }

    public FilterReportModelI getReportModel(FilterOrderI orderI) {
        FilterReportModelI filterReportModelI = null;

        if (listeners.size() > 0) {
            for (FilterListener listener : listeners) {
                if (listener.matches(orderI)) {
                    return listener.getReportModel();
                }
            }
        }
        // null when no listener matches.
        return filterReportModelI;
    }
}
