package oz;

import java.io.File;

public interface DownloadListener {

    /**
     * States run from 1 to 10 in declaration order (START is 1, NONE is 10), so inserting a
     * constant shifts every later value.
     */
    int STATE_START = 0x1;
    int STATE_DOWNLOADING = STATE_START + 1;
    int STATE_PAUSE = STATE_DOWNLOADING + 1;
    int STATE_FINISH = STATE_PAUSE + 1;
    int STATE_INSTALL = STATE_FINISH + 1;
    int STATE_ERROR = STATE_INSTALL + 1;
    int STATE_CANCEL = STATE_ERROR + 1;
    int STATE_RETRY = STATE_CANCEL + 1;
    int STATE_DONE = STATE_RETRY + 1;
    int STATE_NONE = STATE_DONE + 1;

    /**
     * 进度变化回调
     *
     * @param progress 当前进度
     */
    void onProgress(int progress);

    /**
     * 下载成功回调
     *
     * @param file 下载文件
     */
    void onSuccess(File file);

    /**
     * 下载失败回调
     *
     * @param error  错误
     * @param errorCode 错误码
     */
    void onError(Throwable error, int errorCode);


    /**
     * 下载取消
     */
    void onCancel();
}
