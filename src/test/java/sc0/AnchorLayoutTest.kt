/*
 * Checks AnchorLayout's anchor for each side, given an anchor and four sizes. It also checks that
 * an anchor outside the unit square gives (0, 0).
 */
package sc0

import org.junit.Assert.assertEquals
import org.junit.Test

class AnchorLayoutTest {

    /**
     * Compares both coordinates within 0.001, since the results are computed floats.
     */
    private fun assertAnchor(x: Float, y: Float, anchor: Anchor) {
        assertEquals(x, anchor.x, 0.001f)
        assertEquals(y, anchor.y, 0.001f)
    }

    @Test
    fun fourSides() {
        assertAnchor(0.5f, 3f, AnchorLayout.bottom(Anchor(0.5f, 0.5f), 400, 200, 100, 50))
        assertAnchor(-3f, 1f, AnchorLayout.top(Anchor(0.25f, 0.5f), 400, 200, 100, 50))
        assertAnchor(2f, 1f, AnchorLayout.left(Anchor(0.25f, 0.5f), 400, 200, 100, 50))
        assertAnchor(0.5f, -2.08f, AnchorLayout.right(Anchor(0.5f, 0.5f), 400, 200, 100, 50))
    }

    @Test
    fun outsideTheUnitSquareGivesTheDefault() {
        // An x of 1.5 is out of range, so the default comes back.
        assertAnchor(0f, 0f, AnchorLayout.top(Anchor(1.5f, 0.5f), 400, 200, 100, 50))
        assertAnchor(0f, 0f, AnchorLayout.right(Anchor(0.5f, -0.1f), 400, 200, 100, 50))
    }
}
