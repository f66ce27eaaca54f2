/*
 * Builds and positions a road-name panel on the map: a horizontal layout holding an animated icon
 * and a bold single-line label, added to the map view when constructed. The label shows either the
 * current road name or, while a VDR state is active, that state's text with the icon animating.
 * The fields currentName, shown and animating are shared state: name updates, visibility requests
 * and VDR state changes each consult them so that one does not overwrite the others. Every change
 * re-runs layoutPanel, which centres the panel between the stored left and right anchors.
 */
package routename;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;

import guidance.VdrState;

public class RouteNameView {
  // 昼夜模式颜色
  public static final int DAY_TEXT_COLOR = 0xFF282E37;
  public static final int NIGHT_TEXT_COLOR = 0xFFE9EDF5;
  // 昼夜模式背景图片
  public static final String DAY_BACKGROUND_PATH="map/cur_route_name.9.png";
  public static final String NIGHT_BACKGROUND_PATH="map/cur_route_name_night.9.png";
  public static final String RAMP_NAME="匝道";
  public static final String UNNAMED_ROAD="无名路";

  public final Context context;
  public DidiMap map;
  public LinearLayout layout;
  public ImageView iconView;
  public TextView nameView;
  public LinearLayout spareLayout;
  public String currentName;
  public boolean shown;
  public boolean animating = false;
  public int bottomMargin = 0;
  public int anchorLeft = 0;
  public int anchorRight = 0;

  /** Animation of the icon. */
  public AnimationDrawable animation;
  public RouteNameView(Context context, DidiMap map) {
    this.context = context;
    this.map = map;
    createViews();
  }

  /**
   * Text colour is set before the try, so it still changes if loading the nine-patch background
   * fails; the icon swap inside the try is skipped in that case.
   */
  public final void applyTheme(boolean aNightMode) {
    if (aNightMode) {
      nameView.setTextColor(NIGHT_TEXT_COLOR);
    } else {
      nameView.setTextColor(DAY_TEXT_COLOR);
    }
    try {
      Bitmap bitmap = BitmapUtil.getBitmapFromAsset(context,
              aNightMode ? NIGHT_BACKGROUND_PATH : DAY_BACKGROUND_PATH);
      NinePatchDrawable nineBigPatchDrawable = BitmapUtil.getNinePathDrawableFromBitmap(context, bitmap);
      layout.setBackgroundDrawable(nineBigPatchDrawable);
      applyIcon(iconView, aNightMode);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 临时获取面板高度
   * @return 面板高度
   */
  public float measureHeight() {
    //重新测量布局高度，确保是wrap_content的高度
    layout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    return layout.getMeasuredHeight();
  }

  /**
   * While active, the VDR text replaces the road name. On exit, currentName is restored, and the
   * panel is shown only if the name is real and the last setNameVisible call allowed it.
   */
  public void updateState(VdrState aState) {
    if (aState.active) {
      layout.setVisibility(View.VISIBLE);
      iconView.setVisibility(View.VISIBLE);
      nameView.setText(aState.text);
      animating = true;
      if (animation != null) {
        animation.start();
      }
    } else {
      boolean visible2 = !isPlaceholderName(currentName) && shown;
      layout.setVisibility(visible2 ? View.VISIBLE : View.GONE);
      iconView.setVisibility(View.GONE);
      nameView.setText(currentName);
      animating = false;
      if (animation != null) {
        animation.stop();
      }
    }
    layoutPanel(anchorLeft, anchorRight, bottomMargin);
  }

  /**
   * A placeholder name hides the panel, but a real name does not show it; visibility is left to
   * setNameVisible and updateState. While animating, only currentName is stored so the VDR text
   * stays on screen.
   */
  public void setCurrentName(String newName) {
    currentName = newName;
    if (isPlaceholderName(newName)) {
      layout.setVisibility(View.GONE);
    }
    if (!animating) {
      nameView.setText(newName);
    }
    layoutPanel(anchorLeft, anchorRight, bottomMargin);
  }

  /**
   * Centres the panel in the span left after the anchors. For example, parent width 1080 with
   * anchors 100 and 200 gives available 780 and centre 490, so a 300-pixel-wide panel gets
   * leftMargin 340.
   */
  public final void layoutPanel(int anchorLeft, int anchorRight, int bottomMargin) {
    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams)layout.getLayoutParams();
    // Nothing is positioned until the layout has layout params, which createViews supplies when it
    // adds the panel to the map view.
    if (params == null) return;
    int parentWidth = map != null ? map.getMapView().getWidth() :
        context.getResources().getDisplayMetrics().widthPixels;
    layout.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    int width = layout.getMeasuredWidth();
    // Replaces the centre-horizontal gravity set in createViews, so the computed leftMargin
    // decides the horizontal position.
    params.gravity = Gravity.LEFT | Gravity.BOTTOM;

    int availableWidth = parentWidth - anchorLeft - anchorRight;
    int effectiveCenterX = anchorLeft + availableWidth / 2;
    int left = effectiveCenterX - width / 2;
    params.leftMargin = left;

    params.bottomMargin = bottomMargin;
    layout.setLayoutParams(params);
  }

  public void destroy() {
    map.getMapView().removeView(layout);
    layout = null;
    nameView = null;
    map = null;
  }

  /**
   * The request is ANDed with whether the displayed text is a real name, and the result is kept in
   * shown. While animating, only shown is updated, so the VDR panel stays visible until
   * updateState deactivates it.
   */
  public void setNameVisible(boolean visible) {
    visible = !isPlaceholderName(nameView.getText().toString()) && visible;
    shown = visible;
    if (animating) return;
    int newVisibility = visible ? View.VISIBLE : View.GONE;
    if (layout.getVisibility() != newVisibility) {
      layout.setVisibility(newVisibility);
    }
  }

  /**
   * The top anchor is ignored. The bottom anchor is lowered by 6, so bottom 50 gives bottomMargin
   * 44.
   */
  public void setAnchor(int left, int top, int right, int bottom) {
    int computedMargin = bottom;
        computedMargin -= 6;
    bottomMargin = computedMargin;
    this.anchorLeft = left;
    this.anchorRight = right;
    layoutPanel(left, right, bottomMargin);
  }

  /**
   * Null or empty text, or either placeholder constant, counts as having no name to display.
   */
  public final boolean isPlaceholderName(String name) {
    return TextUtils.isEmpty(name) || UNNAMED_ROAD.equals(name) || RAMP_NAME.equals(name);
  }

  public void setNightMode(boolean aNightMode) {
    applyTheme(aNightMode);
  }

  /**
   * Stops the old animation before it is replaced. The drawable is cast to AnimationDrawable, then
   * started or stopped to match animating, so a theme switch keeps the current running state.
   */
  public final void applyIcon(ImageView imageView, boolean aNightMode) {
    if(animation!=null) {
      animation.stop();
    }
    int drawableId = aNightMode ? R.drawable.vdr_night_icon_animate : R.drawable.vdr_day_icon_animate;
    imageView.setImageResource(drawableId);
    animation = (AnimationDrawable) imageView.getDrawable();
    if (animating) {
      animation.start();
    } else {
      animation.stop();
    }
  }

  /**
   * The map must be non-null here, since the panel is added to its map view. The icon starts
   * hidden, and applyTheme loads the day background.
   */
  public final void createViews() {
    nameView = new TextView(context);
    nameView.setTextSize(19);
    nameView.setGravity(Gravity.CENTER);
    nameView.setSingleLine();
    nameView.setText("");
    nameView.setPadding(12, 0, 12, 2);
    nameView.getPaint().setFakeBoldText(true);

    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER);
    layout.setLayoutParams(lparams);

    iconView = new ImageView(context);
    layout.addView(iconView, lparams);
    layout.addView(nameView, lparams);
    iconView.setVisibility(View.GONE);

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    map.getMapView().addView(layout, params);
    applyIcon(iconView, false);
    applyTheme(false);
  }
}
