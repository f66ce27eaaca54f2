package com.kf.universal.auth.api.verify.bean;

/**
 * Base of the verify beans; each declares its own data.
 */
public class BaseResponse {
}
