// Stand-in for the share module's default share view.
package com.didi.sdk.foundation.share.view;

import com.didi.onekeyshare.ShareConfig;

public class DefaultShareView implements ShareConfig.ShareView {
}
