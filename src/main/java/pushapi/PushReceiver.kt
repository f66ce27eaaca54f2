package pushapi

import pushlistener.PushListener

/**
 * A [PushListener] added at run time (DiPushCenter.addPushReceiver).
 */
interface PushReceiver : PushListener
