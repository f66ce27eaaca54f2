package mvp;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * A view of the MVP screens: the layout its activity shows, and the colours the server sends.
 */
public interface BaseView {
    void onConfigurationChanged(Configuration newConfig);

    @LayoutRes
    int getLayout();

    void setViewColor(GuideResponseResult.ViewColor viewColor);
}
