// Stand-in for one bank-card box of the safety SDK (alphaonesdk data beans), in frame pixels.
package com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner;

public class BankcardDetectBean {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
