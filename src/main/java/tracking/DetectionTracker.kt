package tracking

import hl.Tracker

/**
 * The detection row's events under the names this version calls: the same as [Tracker]'s.
 */
object DetectionTracker {
    @JvmStatic
    fun trackItemShow(scene: Int, id: String?) = Tracker.trackShow(scene, id)

    @JvmStatic
    fun trackItemClick(scene: Int, id: String?, text: String) = Tracker.trackClick(scene, id, text)
}
