/*
 * Holds one shared-trip point for an order: its order ID, trip type, point type and
 * latitude/longitude, with plain getters and setters. Because every field is public, callers can
 * also read and write the fields directly. A new instance starts with -1 in every field, and the
 * two type fields get that -1 through TYPE_UNKNOWN, until something assigns a real value. toString
 * writes out all five fields for logging.
 */
package w4;

/**
 * 分享行程途径点的信息。
 */
public class PassPointInfo {
    /**
     * 分享行行程类型： 途径点。
     */
    public final static int TYPE_WAYPOINT = 1;

    /**
     * 分享行行程类型：起点。
     */
    public final static int TYPE_START = 2;

    /**
     * 分享行行程类型：终点。
     */
    public final static int TYPE_END = 2;

    /**
     * 分享行行程点类型：途径点
     */
    public final static int  TYPE_PASS = 1;

    /**
     * 分享行行程点类型：无效类型，即不报点
     */
    public final static int  TYPE_NONE = 0;

    /**
     * 分享行行程点类型：无效类型，即不报点
     */
    public final static int  OD_TYPE_NONE = 0;


    /**
     * This is the starting value of odType and pointType until a setter or a direct field write
     * replaces it.
     */
    public final static int TYPE_UNKNOWN = -1;

    /**
     * 订单ID
     */
    public long orderId = -1;

    /**
     * 行程类型，1-途经点，2-起终点
     */
    public int odType  = TYPE_UNKNOWN;

    /**
     * 点类型，1-途经点，2-起终点
     */
    public int pointType  = TYPE_UNKNOWN;

    /**
     * 顾客点纬度
     */
    public double lat = -1;

    /**
     * 顾客点经度
     */
    public double lng = -1;

    /**
     * 获取订单ID
     * @return 订单ID
     */
    public long getOrderId() {
        return orderId;
    }

    /**
     * 设置订单ID
     * @param orderId 订单ID
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * 获取行程类型
     * @return 行程类型
     */
    public int getOdType() {
        return odType;
    }

    /**
     * 设置行程类型
     * @param odType 行程类型
     */
    public void setOdType(int odType) {
        this.odType = odType;
    }

    /**
     * The value is stored without a range check, so any int is accepted.
     */
    public void setPointType(int pointType){
        this.pointType = pointType;
    }

    public int getPointType(){
        return this.pointType;
    }

    /**
     * 获取纬度
     * @return 纬度
     */
    public double getLat() {
        return lat;
    }

    /**
     * 设置纬度
     * @param lat 纬度
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 获取经度
     * @return 经度
     */
    public double getLng() {
        return lng;
    }

    /**
     * 设置经度
     * @param lng 经度
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * 转化为字符串
     * @return 详细经纬度字符串
     */
    @Override
    public String toString() {
        // For a new instance this builds PassPointInfo{orderId=-1, odType=-1, pointType=-1,
        // lat=-1.0, lng=-1.0}, because doubles print with a decimal point.
        StringBuilder builder = new StringBuilder();
        builder.append("PassPointInfo{");
        builder.append("orderId=");
        builder.append(orderId);
        builder.append(", odType=");
        builder.append(odType);
        builder.append(", pointType=");
        builder.append(pointType);
        builder.append(", lat=");
        builder.append(lat);
        builder.append(", lng=");
        builder.append(lng);
        builder.append('}');
        return builder.toString();
    }
}
