package w30;

/**
 * <p>
 * 对象的回调。
 * </p>
 */
public interface ObjectCallback {
    /**
     * 对象的回调。
     *
     * @param object 对象；可以为空。
     */
    void onResult(Object object);
}
