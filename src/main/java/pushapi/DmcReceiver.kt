package pushapi

import push.MsgHandler

/**
 * Receives DMC messages of its target types (DiPushCenter.addDmcReceiver); their data is read as T.
 */
interface DmcReceiver<T> : MsgHandler<T>
