/*
 * Carries the outcome of a location request: a main error number, a sub number, message, detail,
 * extra, tip, duration and time, all plain settable fields. Numeric code constants and message
 * texts sit alongside for callers to fill these fields. The class itself never links a code to a
 * message or checks that errNo is one of the listed codes.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {

    /**
     * Numeric error codes. The class gives them no meaning of its own, and errNo defaults to the
     * value of code0, which is zero.
     */
    public static final int code0 = 0;
    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int code4 = 4;


    public static final int code101 = 101;
    public static final int code102 = 102;
    public static final int code103 = 103;
    public static final int code104 = 104;
    public static final int code105 = 105;
    public static final int code106 = 106;
    public static final int code107 = 107;
    public static final int code108 = 108;
    public static final int code1000 = 1000;

    /**
     * User-facing message texts. Some share identical wording (messageText02 with 05, and 09 with
     * 13 and 21), so a message alone cannot tell these cases apart.
     */
    public static final String messageText01 = "应用没有被授权。";
    public static final String messageText02 = "网络请求出现异常。";
    public static final String messageText03 = "无定位权限，请授予应用定位相关权限。";
    public static final String messageText04 = "无法获取用于定位的wifi热点或基站信息。";
    public static final String messageText05 = "网络请求出现异常。";
    public static final String messageText06 = "服务器没有返回位置信息。";
    public static final String messageText07 = "定位开关已开启。";
    public static final String messageText08 = "成功。";
    public static final String messageText09 = "其他原因引起的定位失败。";
    public static final String messageText10 = "网络连接错误，请检查网络。";
    public static final String messageText11 = "业务模块没有被授权。";
    public static final String messageText12 = "后台无定位权限，请授予应用定位相关权限。";
    public static final String messageText13 = "其他原因引起的定位失败。";
    public static final String messageText14 = "网络请求队列已满。";
    public static final String messageText15 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";
    public static final String messageText16 = "无定位权限，请开启定位开关和GPS。";
    public static final String messageText17 = "用户已授予应用定位相关权限。";
    public static final String messageText18 = "后台已有定位权限。";
    public static final String messageText19 = "网络请求常规错误。";
    public static final String messageText20 = "网络请求返回结果异常。";
    public static final String messageText21 = "其他原因引起的定位失败。";
    public static final int code201 = 201;
    public static final int code202 = 202;
    public static final int code301 = 301;
    public static final int code302 = 302;
    public static final int code303 = 303;
    public static final int code304 = 304;
    public static final int code305 = 305;

    /**
     * Provider name tags kept beside the codes; nothing in this class reads them.
     */
    public static final String providerTencent = "tencent";

    public static final String providerDidi = "didi";
    public static final int code306 = 306;
    public int errNo = 0;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Sets only the error number; every other field keeps its default.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    /**
     * Leaves errNo at zero and the message, extra, detail and tip null.
     */
    public ErrInfo() {
    }

    public int getSubErrNo() {
        return subErrNo;
    }

    public void setSubErrNo(int subErrNo) {
        this.subErrNo = subErrNo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * detail and time get no initialiser, so they start at null and 0, like the fields given
     * explicit defaults.
     */
    public String errMsg = null;
    public int subErrNo = 0;
    public String extra = null;
    public String detail;
    public long duration = 0;
    public long time;

    public String tip = null;

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    /**
     * Prints only errNo and errMsg; the sub number, detail, extra, tip, duration and time are left
     * out of the text.
     */
    @Override
    public String toString() {
        return "{" + "errNo=" + errNo + ", errMsg=" + errMsg + "}";
    }

}
