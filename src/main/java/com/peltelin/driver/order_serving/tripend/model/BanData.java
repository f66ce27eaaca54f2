package com.peltelin.driver.order_serving.tripend.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so adding, removing or retyping a field changes the
 * default serial form.
 */
public class BanData implements Serializable {
    public static final int BAN_TYPE_A = 0; // 服务分封禁
    public static final int BAN_TYPE_B = 1; // 业务专用
    public static final int BAN_TYPE_C = 0; // 全量封禁
    public static final int BAN_TYPE_D = 0; // 服务分变更步骤
    public static final int BAN_TYPE_E = 8; // 代表显示大客户单
    public static final int BAN_TYPE_F = 1; // 停业
    public static final int BAN_TYPE_G = 1; // 全量封禁文案 X时X分封禁
    public static final int BAN_TYPE_H = 5; // tcp推送封禁的有效时长单位分钟
    public static final int BAN_TYPE_I = 1; // 用户不可忽略

    public int banChannel;    //  封禁通道  1 服务分封禁 2 业务专用 3 停业 4 推送 8:大单封禁
    public String lang;
    public String oid;
    public String token;
}
