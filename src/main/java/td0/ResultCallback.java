package td0;

/**
 * vc0 接口的结果回调；尚无实现
 */
public interface ResultCallback<T> {
}
