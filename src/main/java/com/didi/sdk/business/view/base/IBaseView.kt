package com.didi.sdk.business.view.base

/**
 * Base of the views of components.
 */
interface IBaseView
