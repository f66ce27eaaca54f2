/*
 * Two lines of text, top and bottom, each a ContentAndColor that may be null.
 */
package com.sdk.poibase.model.startpoint;

import com.sdk.poibase.model.ContentAndColor;

import java.io.Serializable;

public class StartBottomCardInfo implements Serializable {
    public ContentAndColor cardTop;
    public ContentAndColor cardBottom;
}
