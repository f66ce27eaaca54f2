/*
 * Builds an animation that turns a view one full circle about its own center at constant speed and
 * never stops.
 */
package v7;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 旋转动画实现类
 *
 */
public class RotateAnimationFactory {
    public static Animation createRotateAnimation() {
        LinearInterpolator lin = new LinearInterpolator(); //设置插值器
        final int toDegree = 360;
        // Both pivots are RELATIVE_TO_SELF 0.5, so the view turns around the midpoint of its own
        // width and height, going from 0 to 360 degrees in each 1500 ms cycle.
        Animation rotateAnim = new RotateAnimation(0, toDegree,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnim.setDuration(1500);//设置动画持续周期
        rotateAnim.setRepeatCount(-1);//设置重复次数
        rotateAnim.setRepeatCount(-1);
        rotateAnim.setInterpolator(lin);//设置插值器

        return rotateAnim;
    }
}
