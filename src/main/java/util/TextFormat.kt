package util

/**
 * Text prepared for display; the server's text is shown as it is.
 */
object TextFormat {
    @JvmStatic
    fun format(text: String?): CharSequence? = text
}
