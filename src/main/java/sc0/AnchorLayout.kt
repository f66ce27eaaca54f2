/*
 * Computes an Anchor for an element placed below, above, left of or right of a main element. Each
 * function scales the main anchor's unit coordinates by the main element's pixel size, adds a
 * padding constant, and divides by the placed element's size. No state is shared and call order
 * does not matter.
 */
package sc0

class AnchorLayout {
    companion object {
        private const val TOP_PADDING = 0f
        private const val BOTTOM_PADDING = 0f
        private const val LEFT_PADDING = 0f
        /**
         * Only this padding is nonzero; the other three add nothing to their offsets.
         */
        private const val RIGHT_PADDING = 4f

        // Anchors outside the unit square yield a default anchor.
        fun bottom(mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int): Anchor {
            if(mainAnchor.x > 1f || mainAnchor.x < 0 || mainAnchor.y > 1f || mainAnchor.y < 0)
                return Anchor()
            val anchor = Anchor()
            val tx = mainAnchor.x * mainWidth.toFloat()
            val ty = mainAnchor.y * mainHeight.toFloat()
            anchor.x = mainAnchor.x
            // With y 0.5, mainHeight 200 and curHeight 50: ty is 100, so y is 100/50 + 1 = 3.0.
            anchor.y = (ty + BOTTOM_PADDING) / curHeight.toFloat() + 1
            return anchor
        }

        fun top(mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int): Anchor {
            if(mainAnchor.x > 1f || mainAnchor.x < 0 || mainAnchor.y > 1f || mainAnchor.y < 0)
                return Anchor()
            val anchor = Anchor()
            val tx = mainAnchor.x * mainWidth.toFloat()
            val ty = mainAnchor.y * mainHeight.toFloat()
            // With x 0.5, mainWidth 100 and curWidth 50: tx is 50, so x is -(50/50) = -1.0.
            anchor.x = -((mainWidth.toFloat() - tx + TOP_PADDING) / curWidth.toFloat())
            anchor.y = mainAnchor.y + (ty - curHeight) / ty
            return anchor
        }

        fun left(mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int): Anchor {
            if(mainAnchor.x > 1f || mainAnchor.x < 0 || mainAnchor.y > 1f || mainAnchor.y < 0)
                return Anchor()
            val anchor = Anchor()
            val tx = mainAnchor.x * mainWidth.toFloat()
            val ty = mainAnchor.y * mainHeight.toFloat()
            anchor.x = 1 + (tx + LEFT_PADDING) / curWidth.toFloat()
            // When mainAnchor.y is 0, ty is 0 and this float division gives NaN instead of
            // throwing.
            anchor.y = mainAnchor.y + (ty - curHeight) / ty
            return anchor
        }

        fun right(mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int): Anchor {
            if(mainAnchor.x > 1f || mainAnchor.x < 0 || mainAnchor.y > 1f || mainAnchor.y < 0)
                return Anchor()
            val anchor = Anchor()
            val tx = mainAnchor.x * mainWidth.toFloat()
            anchor.x = mainAnchor.x
            // With y 0.5, mainHeight 200 and curHeight 50: y is -((200 - 100 + 4)/50) = -2.08.
            anchor.y = -((mainHeight.toFloat() - mainAnchor.y * mainHeight.toFloat() + RIGHT_PADDING) / curHeight.toFloat())
            return anchor
        }
    }
}
