// Stand-in for the safety SDK's per-frame detection result (alphaonesdk data beans).
package com.didichuxing.alphaonesdk.databean;

import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;

public class DetectResultBean {
    public BankcardResultBean bankcardResultBean;
}
