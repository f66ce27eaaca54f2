package w30;

import com.didichuxing.swarm.toolkit.AuthenticationChangeEvent;

/**
 * <p>
 * 授权状态变更的监听。
 * </p>
 */
public interface AuthListener {
    /**
     * 授权状态变化的回调。
     *
     * @param event 授权状态事件；不会为空。
     */
    void onAuthenticationChanged(AuthenticationChangeEvent event);
}
