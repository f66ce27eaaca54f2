package com.kf.universal.open.param;

/**
 * The order a pay page works on.
 */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public int accessKeyId;
    public String outToken;
    public int orderStatus;
    public int carLevel;
    public boolean isPrepay;
    public int source;
}
