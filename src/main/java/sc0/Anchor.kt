package sc0

/**
 * A point relative to a view's size (0..1 inside it).
 */
class Anchor(var x: Float = 0f, var y: Float = 0f)
