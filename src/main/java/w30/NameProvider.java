package w30;

/**
 * <p>
 * 名称提供者。
 * </p>
 */
public interface NameProvider {
    /**
     * 获取名称。
     */
    String getName();
}
