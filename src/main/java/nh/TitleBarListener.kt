/*
 * Callback that receives a title bar's new height as an Int.
 */
package nh

interface TitleBarListener {
    fun onTitleBarHeightChanged(height: Int)
}
