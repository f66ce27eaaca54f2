package w30;

/**
 * <p>
 * 授权服务。
 * </p>
 */
public interface AuthService {
    /**
     * 判断是否已登录。
     *
     * @return true 表示已登录。
     */
    boolean isLoggedIn();

    /**
     * 获取 Token。
     *
     * @return Token；不能为空。
     */
    String getToken();

    /**
     * 注册授权状态监听。
     *
     * @param listener 授权状态监听；不能为空。
     */
    void addAuthListener(AuthListener listener);

    /**
     * 取消注册的授权状态监听。
     *
     * @param listener 授权状态监听；不能为空。
     */
    void removeAuthListener(AuthListener listener);
}
