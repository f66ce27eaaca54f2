package pagetrack;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Names the pages of one module; null for a page it does not know.
 */
public interface PageResolver {
    String getPageName(Activity activity);

    String getPageName(Fragment fragment);
}
