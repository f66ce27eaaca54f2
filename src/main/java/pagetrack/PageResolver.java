package pagetrack;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Names the pages of one module; null for a page it does not know.
 */
public interface PageResolver {
    /** Knows no page. */
    PageResolver NONE = new PageResolver() {
        @Override
        public String getPageName(Activity activity) {
            return null;
        }

        @Override
        public String getPageName(Fragment fragment) {
            return null;
        }
    };

    String getPageName(Activity activity);

    String getPageName(Fragment fragment);
}
