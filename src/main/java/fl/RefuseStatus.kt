package fl

/**
 * The refuse-status card: its value with an optional link, up to two sub-items and a coloured head.
 */
class RefuseStatus {
    class Item(
        val type: Int = 0,
        val title: String? = null,
        val subtitle: String? = null,
        val info: Info? = null,
        val subItems: List<SubItem> = emptyList(),
        val head: Head? = null
    )

    class Info(
        val value: String? = null,
        val url: String? = null,
        val text: String? = null,
        val iconUrl: String? = null
    )

    class SubItem(
        val title: String? = null,
        val subtitle: String? = null,
        val value: String? = null,
        val url: String? = null
    )

    class Head(val imageUrl: String? = null, val color: String? = null)
}
