package xd0;

/**
 * vc0.PoiApi 的结果监听；尚无实现
 */
public interface ResultListener<T> {
}
