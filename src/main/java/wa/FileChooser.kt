package wa

import android.content.Intent
import android.net.Uri

/**
 * A callback interface for choosing files.
 */
interface FileChooser : BaseCallback {
    /**
     * Parses the result that the activity passed back.
     * @param resultCode The resultCode which activity passed back.
     * @param data The [Intent] which activity passed back.
     * @return The selected files, or null.
     */
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?

    /**
     * Gets the file chooser's mode.
     * @return the file chooser's mode.
     */
    val mode: Int

    /**
     * Gets the title to use for this file selection prompt. Can be null.
     * @return the title to use for this file selection prompt.
     */
    val title: CharSequence?

    /**
     * Gets the file types to use with this content request. Can be null.
     * @return the file types to use with this content request.
     */
    val acceptTypes: Array<String?>?

    /**
     * Creates the intent for the file chooser.
     * @return The intent, or null.
     */
    fun createIntent(): Intent?

    /**
     * Gets the filename to use for the saved file. Can be null.
     * @return the filename to use for the saved file.
     */
    val filenameHint: String?

    /**
     * Whether the capture option is enabled.
     * @return true, if the capture option is enabled. false, otherwise.
     */
    val isCaptureEnabled: Boolean
}
