package fl

/**
 * A state-detect row: title, time (ms) and the detail's text.
 */
class StateDetectModel {
    class Item(
        val id: String? = null,
        val title: String? = null,
        val time: Long = 0L,
        val detail: Detail? = null
    )

    class Detail(val content: String? = null)
}
