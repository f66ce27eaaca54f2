package tag

/**
 * One tag of a card.
 */
class TagItem(var text: String? = null)
