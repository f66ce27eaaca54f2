package model

/**
 * A detection row: title, subtitle and an optional button.
 */
class DetectionModel {
    class Item(
        val id: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val button: Button? = null
    )

    class Button(val text: String? = null)
}
