package dmc

/**
 * One DMC message: its type and its data.
 */
data class DmcMessage<T>(val msgType: Int, val data: T)
