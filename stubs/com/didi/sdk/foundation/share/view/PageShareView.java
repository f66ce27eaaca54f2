// Stand-in for the share module's view that shares the current page.
package com.didi.sdk.foundation.share.view;

import com.didi.onekeyshare.ShareConfig;

public class PageShareView implements ShareConfig.ShareView {
}
