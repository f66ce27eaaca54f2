// Stand-in for the safety SDK's bank-card detection of one frame (alphaonesdk data beans).
package com.didichuxing.alphaonesdk.databean.bankcard;

import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;

public class BankcardResultBean {
    /** 1 a card found, 0 none. */
    public int result_flag;
    /** 1.0 when the whole card is seen. */
    public float complete;
    /** The card's share of the frame. */
    public float ratio;
    public float quality;
    public BankcardDetectBean[] detection_result;
}
