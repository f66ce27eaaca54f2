package model

/**
 * A state-detection row with an amount, a link and up to two detail cells.
 */
class StateDetectionModel {
    class Item(
        val id: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val action: Action? = null,
        val details: List<Detail>? = null
    )

    class Action(val amount: String? = null, val url: String? = null, val label: String? = null)

    class Detail(
        val name: String? = null,
        val value: String? = null,
        val unit: String? = null,
        val trend: String? = null
    )
}
