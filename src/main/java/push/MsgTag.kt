/*
 * A message tag pairs an integer type with a nullable-string message callback.
 */
package push

interface MsgTag {
    fun getType(): Int
    fun onMsg(msg :String?);
}
