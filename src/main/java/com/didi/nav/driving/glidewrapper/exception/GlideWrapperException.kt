package com.didi.nav.driving.glidewrapper.exception

/**
 * A failed image load, as the wrapper reports it.
 */
class GlideWrapperException(message: String?, cause: Throwable? = null) : Exception(message, cause)
