/*
 * Streams an upload task as a multipart/form-data request body and then checks the reply.
 * writeRequest sets the order: form parameters from the task, then each file with its header and
 * contents, then the closing boundary, then the response code. Each form field and each file part
 * is preceded by the task's boundary bytes, and addHeaders puts task.boundary into Content-Type.
 * While file data is copied, the byte counters feed progress updates, state.dataSent is set, and
 * checkStopped may abort between chunks. A 200 or 206 reply is passed as text to the task's
 * listener when one is set.
 */
package upload;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.HttpUtils;
import com.anbase.downup.trans.TransManager;
import com.anbase.downup.trans.TransTask;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class UploadThread extends TransThread {
    public static final int BUFFER_SIZE = 4096;

    public UploadThread(Context context, TransManager manager, TransTask task) {
        super(context, manager, task);
    }

    @Override
    public void writeRequest(State state,
                             Progress progress, HttpConnection req
    )
            throws StopRequestException, IOException, RetryException {

        // Parts go out before the end boundary, which closes the body, and the response is read
        // only after the whole body is written.
        OutputStream out = req.getOutputStream();

        writeHeaders(out);

        writeFiles(out, state, progress);

        byte[] endBoundary = task.getEndBoundary();
        out.write(endBoundary, 0, endBoundary.length);

        handleResponse(req);
    }

    public final void writeFiles(OutputStream out, State state,
                                 Progress progress) throws IOException, StopRequestException {

        List<FileWrapper> files = task.files;
        byte[] boundaryLine = task.boundaryBytes;

        // totalBytes is set to the sum of file lengths before any data is sent so progress has its
        // total; currentBytes is only added to here, never reset.
        task.totalBytes = computeTotalSize(files);

        for (FileWrapper file : files) {
            out.write(boundaryLine, 0, boundaryLine.length);

            byte[] bytes = file.getHeaderBytes();
            out.write(bytes, 0, bytes.length);

            InputStream in = file.openStream();
            byte[] mBuffer = new byte[BUFFER_SIZE];
            int len = 0;
            try {
                // Reads up to 4096 bytes per pass, so a 10000-byte file takes passes of 4096, 4096
                // and 1808 bytes, then read returns -1 and the loop ends.
                while ((len = in.read(mBuffer, 0, BUFFER_SIZE)) > 0) {
                    out.write(mBuffer, 0, len);
                    task.currentBytes += len;
                    updateProgress(task, progress);
                    if (len > 0) {
                        // Mark that data has been sent
                        state.dataSent = true;
                    }
                    FLog.debug("TransManager", "upload " + task.currentBytes
                            + " for " + task.url);
                    // May throw StopRequestException to abort mid-file; the finally block still
                    // closes the input stream.
                    checkStopped();
                }
            } finally {
                closeQuietly(in);
            }
        }
    }

    public final void handleResponse(HttpConnection req)
            throws IOException, StopRequestException {
        int statusCode = req.getResponseCode();
        // Only 200 and 206 count as success; any other code, such as 500, stops the request with
        // that code.
        if (statusCode != 206 && statusCode != 200) {
            throw new StopRequestException(statusCode, "http error " + statusCode);
        }
        UploadTask upload = (UploadTask) task;
        if (upload.listener != null) {
            String result = HttpUtils.readString(req.getInputStream());
            upload.listener.onResult(result);
        }
    }


    //******************** Utility ********************//
    public final void closeQuietly(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void addHeaders(
            Progress progress,
            HttpRequest request)
            throws UnsupportedEncodingException {
        // A task with no files asks for the connection to close, while any file switches it to
        // Keep-Alive.
        if (request.getTask().files.size()<1) {
            request.addHeader("Connection", "close");
        } else {
            request.addHeader("Connection", "Keep-Alive");
        }
        request.addHeader("ENCTYPE", "multipart/form-data");
        request.addHeader("Content-Type", "multipart/form-data; boundary=" + task.boundary);
    }

    public final long computeTotalSize(List<FileWrapper> files) {
        long length = 0;
        for (FileWrapper file : files) {
            length += file.getLength();
        }
        return length;
    }

    public final void writeHeaders(OutputStream out) throws IOException {

        List<Pair<String, String>> headers = task.getParams();

        byte[] boundaryLine = task.boundaryBytes;
        if (headers.isEmpty()) {
            return;
        }

        for (Pair<String, String> pair : headers) {
            out.write(boundaryLine, 0, boundaryLine.length);
            byte[] bytes = task.buildFormField(pair.first, pair.second);
            out.write(bytes, 0, bytes.length);
        }
    }
}
