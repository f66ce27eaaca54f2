package sg;

/**
 * ServingServiceImpl 构造时使用的占位类型
 */
public final class ServingHelper {
}
