/*
 * Checks that PermissionTips adds a tip view to the activity's decor view and that dismiss removes
 * it. It also checks that empty text, or a context that is not an activity, adds nothing.
 */
package fq

import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.permission.Permisssion
import com.peltelin.driver.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionTipsTest {

    @Test
    fun showAddsTheTipToTheDecorViewAndDismissRemovesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        // The camera permission fills the name and description from the library's own strings.
        PermissionTips.showPermission(activity, Permisssion.CAMERA)
        assertEquals("相机权限", decor.findViewById<TextView>(R.id.permission_name).text.toString())
        assertEquals("用于上报路况时使用相机", decor.findViewById<TextView>(R.id.permission_desc).text.toString())
        // After dismiss the tip is gone from the decor tree, so findViewById returns null.
        PermissionTips.dismiss()
        assertNull(decor.findViewById(R.id.permission_name))
        // show with plain text uses the same tip layout as showPermission.
        PermissionTips.show(activity, "名称", "说明")
        assertEquals("说明", decor.findViewById<TextView>(R.id.permission_desc).text.toString())
        PermissionTips.dismiss()
    }

    @Test
    fun emptyTextOrNoActivityShowsNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty name shows nothing.
        PermissionTips.show(activity, "", "说明")
        // An application context is not an activity, so there is no window decor to add the tip
        // to.
        PermissionTips.show(RuntimeEnvironment.getApplication(), "名称", "说明")
        assertNull(activity.window.decorView.findViewById(R.id.permission_name))
    }
}
