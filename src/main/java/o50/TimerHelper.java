package o50;

import okhttp3.Interceptor;

public class TimerHelper {

    /**
     * 检测到拦截器开始执行
     *
     * @param interceptor 拦截器
     * @param info        总的session
     */
    public static void startInterceptor(Interceptor interceptor, CallRecord info) {
        // A null session makes this a no-op.
        if (info != null) {
            info.interceptorTimer.push(interceptor);
        }
    }

    /**
     * 检查到拦截器结束执行
     *
     * @param interceptor 拦截器
     * @param info        总的session
     */
    public static void endInterceptor(Interceptor interceptor, CallRecord info) {
        // Ignores the interceptor argument and closes whatever node is open, so start and end
        // calls must nest strictly.
        if (info != null) {
            info.interceptorTimer.finishCurrent();
        }
    }
}
