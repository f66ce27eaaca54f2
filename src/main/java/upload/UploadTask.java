/*
 * Upload job whose files go into the inherited files list and whose optional listener receives the
 * server's reply text from UploadThread.
 */
package upload;

import android.content.Context;

import com.anbase.downup.trans.TransTask;
import com.anbase.downup.uploads.FileWrapper;

public class UploadTask extends TransTask {

    public UploadTask(Context context, String baseUrl) {
        super(context, baseUrl, 1);
    }

    public void addFile(String key, String mime, String fileName, String filePath) {
        // FileWrapper takes fileName before mime, the reverse of this method's order.
        files.add(new FileWrapper(key, fileName, mime, filePath));
    }

    public Listener listener;

    public interface Listener {
        void onResult(String result);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
