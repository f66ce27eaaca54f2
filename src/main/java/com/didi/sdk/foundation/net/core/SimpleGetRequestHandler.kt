package com.didi.sdk.foundation.net.core

/**
 * a simple impl for GET request handler
 */
class SimpleGetRequestHandler: GetRequestHandler() {

}
