/*
 * Reports an int result code, CODE_SUCCESS or CODE_FAILURE, with a message.
 */
package w4;

/**
 * 结果回调接口。
 */
public interface ResultCallback {
    int CODE_SUCCESS = 1;
    int CODE_FAILURE = 2;

    /**
     * 结果的回调。
     */
    void onResult(int code, String message);
}
