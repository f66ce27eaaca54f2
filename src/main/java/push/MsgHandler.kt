/*
 * Handlers declare target message type codes and receive matching typed messages.
 */
package push

import dmc.DmcMessage

interface MsgHandler<T> {
    fun getTargetMsgTypes() : IntArray
    fun onReceived(dmcMsg: DmcMessage<T>)
}
