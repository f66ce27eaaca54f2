package w30;

import android.os.Bundle;

/**
 * <p>
 * 附加数据提供者。
 * </p>
 */
public interface ExtrasProvider {
    /**
     * 获取附加数据。
     */
    Bundle getExtras();
}
