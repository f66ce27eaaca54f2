package fl

/**
 * A detection row: title, how long is left and an optional action.
 */
class DetectionModel {
    class Item(
        val id: String? = null,
        val title: String? = null,
        val duration: String? = null,
        val action: Action? = null
    )

    class Action(val text: String? = null, val scheme: String? = null)
}
