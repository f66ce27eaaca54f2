package com.didi.sdk.foundation.push.didi.listener.base

/**
 * 静态注册的 DiPush 监听（META-INF/services）；同时是 AbsPushRcvDataListener 的才会被注册。
 */
interface DiPushListener
