/*
 * Base of the reply models; CommonAddressPresenter checks only errno.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 接口返回的公共部分：errno 为 0 表示成功
 */
public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
