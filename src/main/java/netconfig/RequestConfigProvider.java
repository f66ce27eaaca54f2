/*
 * Declares what a config source supplies: uid, url, login state, and white and black string lists.
 */
package netconfig;

import java.util.List;

public interface RequestConfigProvider {
    String getUid();

    String getUrl();

    boolean isLogin();

    List<String> getWhiteList();

    List<String> getBlackList();
}
