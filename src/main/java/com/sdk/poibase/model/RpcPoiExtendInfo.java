/*
 * Both parts are optional and hold only text: the bubble one ContentAndColor, the card a top and a
 * bottom.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBottomCardInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/**
 * poi 扩展信息：下车点气泡和底部卡片
 */
public class RpcPoiExtendInfo implements Serializable {
    public StartBubbleInfo dropOffBubbleInfo;
    public StartBottomCardInfo dropOffCardInfo;
}
