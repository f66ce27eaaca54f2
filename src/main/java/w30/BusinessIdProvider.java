package w30;

/**
 * <p>
 * 业务线 ID 提供者。
 * </p>
 */
public interface BusinessIdProvider {
    /**
     * 获取业务线 ID。
     */
    String getBusinessId();
}
