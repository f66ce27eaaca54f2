/*
 * Must stay Serializable: RpcPoi's extend_info reaches it through the card and bubble models.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 气泡或卡片上的一段文案
 */
public class ContentAndColor implements Serializable {
    public String content;
}
