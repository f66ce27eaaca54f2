package model

/**
 * The unread messages of the message center.
 */
class MsgCount
