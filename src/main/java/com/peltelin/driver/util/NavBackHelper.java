/*
 * Shows a "back" bar on screens when the app was opened through a link whose host is "rebound".
 * parseIntent stores the link's target URL, label, package and style on the singleton. register
 * hooks activity resumes, and onFragmentResumed covers fragments. On each resume the bar is added
 * or removed depending on paramsValid, navAdded and whether the container already holds a view
 * with id nav_back_layout. NavCallback turns the style into a layout id and finds the label
 * TextView. Tapping the bar opens backUrl in packageName. reset clears the link data but keeps
 * navAdded, so later resumes take existing bars down.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.ApiLogger;
import com.peltelin.driver.R;

import java.util.HashMap;

public final class NavBackHelper {
    /**
     * Host that parseIntent compares the link's host against, with an exact, case-sensitive match.
     */
    public static final String REBOUND_HOST = "rebound";
    /**
     * The only style value parseIntent recognises. Any other "style" query leaves the previous
     * style in place.
     */
    public static final int STYLE_ONE = 1;
    /**
     * Read outside the lock in getInstance; volatile makes the fully constructed object visible to
     * other threads.
     */
    public volatile static NavBackHelper instance;
    /**
     * Set by register. Without it resolveStyle returns -1 and findNavText returns null, so no bar
     * is ever inflated.
     */
    public NavCallback callback;
    /**
     * One listener instance is shared by every bar this helper attaches.
     */
    public BackClickListener clickListener;
    /**
     * Becomes true only from a rebound link with non-empty backUrl and backText. It gates every
     * add and blocks every remove.
     */
    public boolean paramsValid = false;
    /**
     * Set once a bar is attached to a Frame or Relative container. reset does not clear it, which
     * is what lets shouldRemoveNav find bars after the link data is cleared.
     */
    public boolean navAdded = false;
    /**
     * -1 means no style; findNavText then returns null.
     */
    public int style = -1;
    public String backText = "";
    public String backUrl = "";
    public String packageName = "";
    /**
     * Simple class or fragment names that are never given or stripped of a bar. Only the key is
     * checked; the value is ignored.
     */
    public HashMap<String, Boolean> ignoredNames;

    public NavBackHelper() {
        clickListener = new BackClickListener();
        ignoredNames = new HashMap();
        ignoredNames.put("StartActivity", true);
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static NavBackHelper getInstance() {
        if (instance == null) {
            synchronized (NavBackHelper.class) {
                if (instance == null) {
                    instance = new NavBackHelper();
                }
            }
        }

        return instance;
    }

    /**
     * 在内容布局中添加返回导航.
     */
    public final void addNavBarTo(final Activity act, ViewGroup contentView) {
        // The early exit on an existing nav_back_layout view keeps repeated resumes from stacking
        // bars. The label and click listener are set after addNavBar, whether or not the container
        // type let it attach.
        if (hasNavBar(contentView)) {
            return;
        }
        int mStyle = resolveStyle(style);
        View footer = inflateNavView(mStyle, act);
        if (footer == null) {
            return;
        }
        addNavBar(contentView, footer);
        bindBackText(contentView);
        setClickListener(footer);
    }

    public final void removeNavBarIfPresent(ViewGroup contentView) {
        // The bar is found anywhere in the subtree and removed from its actual parent, not
        // necessarily from contentView.
        if (hasNavBar(contentView)) {
            removeViewById(contentView, R.id.nav_back_layout);
        }
    }

    public final void addNavBar(final ViewGroup contentView, final View navlayout) {
        // Only FrameLayout and RelativeLayout containers get a bar. For any other ViewGroup
        // nothing is attached and navAdded stays unchanged.
        if (contentView instanceof FrameLayout) {
            addToFrame(contentView, navlayout);
            navAdded = true;
        } else if (contentView instanceof RelativeLayout) {
            addToRelative(contentView, navlayout);
            navAdded = true;
        }
    }

    /**
     * 解析rebound链接中的返回参数.
     *
     * @param intent
     */
    public void parseIntent(final Intent intent) {
        // Example: a link with host rebound and query backUrl=x&backText=Back&style=1 sets style 1
        // and paramsValid true. If backText is missing, the fields are still overwritten, possibly
        // with null, and paramsValid keeps whatever value it already had, since this method only
        // ever sets it to true.
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String schemaHost = uri.getHost();
        if (TextUtils.isEmpty(schemaHost)) {
            return;
        }
        if (schemaHost.equals(REBOUND_HOST)) {
            backUrl = uri.getQueryParameter("backUrl");
            backText = uri.getQueryParameter("backText");
            packageName = uri.getQueryParameter("packageName");
            String styleString = uri.getQueryParameter("style");
            if ("1".equals(styleString)) {
                style = STYLE_ONE;
            }
            if (TextUtils.isEmpty(backUrl) || TextUtils.isEmpty(backText)) {
                return;
            }
            paramsValid = true;
        }
    }

    public final TextView findNavText(int style, View navFooter) {
        // Both bindBackText and this method pass the stored style field, not the layout id from
        // resolveStyle, so the callback receives the raw style.
        if (navFooter == null || style == -1) {
            return null;
        }
        if (callback != null) {
            return callback.findTextView(style, navFooter);
        }
        return null;
    }

    public final long getIntegerRes(Activity act, int intResId) {
        // The int resource is widened to long; -1 stands for missing Resources.
        Resources resources = act.getResources();
        if (resources != null) {
            return resources.getInteger(intResId);
        }
        return -1;
    }

    public final boolean isIgnored(String clsName) {
        return ignoredNames.containsKey(clsName);
    }

    public final void setClickListener(final View navFooter) {
        navFooter.setOnClickListener(clickListener);
    }

    public final void bindBackText(final View navFooter) {
        TextView backTv = findNavText(style, navFooter);
        if (backTv != null) {
            backTv.setText(backText);
        }
    }

    public final boolean hasNavBar(final ViewGroup parent) {
        // Searches the whole subtree, so a bar nested in a child also counts.
        View navBar = parent.findViewById(R.id.nav_back_layout);
        return navBar != null;
    }

    public final void removeViewById(final ViewGroup container, final int id) {
        if (container == null) {
            return;
        }
        final View view = container.findViewById(id);
        if (view != null) {
            // The view's real parent is used because the bar may sit below the container. Failures
            // are printed and not thrown.
            try {
                ViewGroup parent = ((ViewGroup) view.getParent());
                if (parent != null) {
                    parent.removeView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final int resolveStyle(final int style) {
        // Maps the style to a layout resource id through the callback; -1 means no bar should be
        // added.
        if (callback != null) {
            return callback.getStyleValue(style);
        }
        return -1;
    }

    public final void addToFrame(final ViewGroup container, final View navlayout) {
        // Wrap-content size, vertically centred at the left edge. The id is set before adding so
        // that hasNavBar and removeViewById can find it. A failing addView is printed and
        // swallowed.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER | Gravity.LEFT;
        try {
            navlayout.setId(R.id.nav_back_layout);
            container.addView(navlayout, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addToRelative(final ViewGroup container,
                                    final View navlayout) {
        // Same placement as addToFrame, expressed as RelativeLayout rules: left-aligned and
        // vertically centred.
        ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_VERTICAL);
        try {
            navlayout.setId(R.id.nav_back_layout);
            container.addView(navlayout, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bringNavToFront(final Activity activity) {
        // Acts only while the link data is valid. bringToFront raises the bar above its siblings
        // within its own parent, and the content view is then invalidated to redraw.
        if (activity == null || !paramsValid) {
            return;
        }
        ViewGroup contentView = (ViewGroup) activity
                .findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        View view = contentView.findViewById(R.id.nav_back_layout);
        if (view != null) {
            try {
                view.bringToFront();
                contentView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onFragmentResumed(final String fragmentName,
                                  final View fragmentRootLayout, final Activity act) {
        // Same add-or-remove decision as handleActivityResumed, but it uses the fragment's root
        // view as the container and the fragment name for the ignore check.
        if (fragmentRootLayout == null || act == null
                || TextUtils.isEmpty(fragmentName)) {
            return;
        }
        if (!(fragmentRootLayout instanceof ViewGroup)) {
            return;
        }
        //如果Activity不需要,则一定不能显示
        if (isIgnored(fragmentName)) {
            return;
        }
        if (shouldAddNav(act, (ViewGroup) fragmentRootLayout)) {
            addNavBarTo(act, (ViewGroup) fragmentRootLayout);
        } else if (shouldRemoveNav(act, (ViewGroup) fragmentRootLayout)) {
            removeNavBarIfPresent((ViewGroup) fragmentRootLayout);
        }
    }

    public void onStyleApplied(final Activity act, int name) {

    }

    public final boolean shouldAddNav(final Activity act,
                                      final ViewGroup fragmentRootLayout) {
        // Example: with valid params and no bar added yet, the result is true for any container.
        // After the first add, the result is true only when this container lacks a bar.
        if (!paramsValid || act == null) {
            return false;
        }
        if (!navAdded) {
            return true;
        }
        if (fragmentRootLayout != null) {
            return !hasNavBar(fragmentRootLayout);
        } else {
            ViewGroup contentView = (ViewGroup) act
                    .findViewById(android.R.id.content);
            return contentView != null && !hasNavBar(contentView);
        }

    }

    public final boolean shouldRemoveNav(final Activity act,
                                         final ViewGroup fragmentRootLayout) {
        // Removal is considered only once the params are invalid, for instance after reset, and a
        // bar was added earlier. The result is true if this container still holds one.
        if (paramsValid || act == null) {
            return false;
        }
        if (!navAdded) {
            return false;
        }
        if (fragmentRootLayout != null) {
            return hasNavBar(fragmentRootLayout);
        } else {
            ViewGroup contentView = (ViewGroup) act
                    .findViewById(android.R.id.content);
            return contentView != null && hasNavBar(contentView);
        }
    }

    public final View inflateNavView(final int layoutId, final Activity act) {
        // Inflated with no parent, so the layout root's own layout params are dropped; addToFrame
        // and addToRelative supply new ones.
        if (layoutId == -1 || act == null) {
            return null;
        }
        LayoutInflater inflater = act.getLayoutInflater();
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(layoutId, null);
    }

    public final void openBackUrl(final Activity act) {
        // Requires a target package that is not this app's own, so the back link never reopens
        // this app. The intent is limited to that package. A failed start, such as no matching
        // activity, is only logged at debug level.
        if (act != null && !TextUtils.isEmpty(backUrl) && !TextUtils.isEmpty(packageName)
                && !packageName.equals(act.getPackageName())) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(backUrl));
                intent.setPackage(packageName);
                act.startActivity(intent);
                return;
            } catch (Exception e) {
                ApiLogger.getInstance().debug("NavUtils", "dealclick error " + e.getMessage());
            }
        }
    }

    public void register(Application application, NavCallback cb) {
        // With a null application, neither the lifecycle hook nor the callback is installed. Only
        // resumes are handled, routed through getInstance. Each call registers another set of
        // lifecycle callbacks.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    getInstance().handleActivityResumed(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
            callback = cb;
        }

    }

    public void reset() {
        // navAdded and callback are kept on purpose: the next resume sees invalid params with a
        // bar previously added and removes it.
        paramsValid = false;
        backText = "";
        style = -1;
        backUrl = "";
        packageName = "";
    }

    public void handleActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        // The activity's simple class name is used for the ignore check. Passing null as the
        // fragment root makes both decisions look at android.R.id.content.
        String clsName = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(clsName)) {
            return;
        }
        //如果Activity不需要,则一定不能显示
        if (isIgnored(clsName)) {
            return;
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        if (shouldAddNav(activity, null)) {
            addNavBarTo(activity, contentView);
        } else if (shouldRemoveNav(activity, null)) {
            removeNavBarIfPresent(contentView);
        }
    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The view's context is cast to Activity. This holds because bars are inflated with an
            // activity's LayoutInflater.
            Activity act = (Activity) v.getContext();
            openBackUrl(act);
        }
    }

    /**
     * Installed by register and consulted on every add. getStyleValue decides whether a bar exists
     * at all, and findTextView decides whether the label gets text.
     */
    public interface NavCallback {

        /**
         * 返回导航布局的id,-1表示不添加.
         *
         * @param style
         * @return
         */
        int getStyleValue(int style);

        /**
         * 在导航布局中找到显示返回文字的TextView.
         *
         * @param style
         * @param view
         */
        TextView findTextView(int style, View view);

    }
}
