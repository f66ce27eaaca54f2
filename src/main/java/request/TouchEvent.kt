package request

/**
 * How a request was triggered (1 manual pull, 2 automatic, 3 sort change), sent as touch_type.
 */
class TouchEvent(var touchType: Int = 0)
