package w30;

import android.app.Activity;
import android.view.ViewManager;

/**
 * <p>
 * 面板管理器。
 * </p>
 */
public interface Panel {
    /**
     * 获取依赖的视图管理器，用于添加悬浮面板。
     *
     * @return 视图管理器。
     */
    ViewManager getViewManager();

    /**
     * 获取依赖的 Activity，用于添加对话框。
     *
     * @return Activity。
     */
    Activity getActivity();

    /**
     * 显示面板。
     */
    void show();

    /**
     * 隐藏面板。
     */
    void hide();
}
