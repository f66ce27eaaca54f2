package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 *
 * 系统相关的扩展函数工具类
 */
class ExtFunctionUtil {

    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            // Built once from the application context, so inflated views take the application
            // theme, not an activity theme.
            LayoutInflater.from(AppContext.get())
        }
    }

    //region ViewGroup

    /**
     * 快速inflate from ViewGroup for generic type T.
     *
     * eg：lateinit var mMaterialWindow: ViewGroup
     *
     * mMaterial3ContentView = mMaterialWindow.inflate(
     *      R.layout.util_layout_material_contact_new, attachToParent = true)
     *
     * @param layout: Int
     * @param attachToParent: Boolean = false
     * @return The inflated view
     */
    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T =
        layoutInflater.inflate(layout, this, attachToParent) as T

    //endregion

    //region Resources Related

    fun Int.getDrawable(): Drawable {
        return AppContext.get().resources.getDrawable(this)
    }

    /**
     * 快速inflate a layout id.
     *
     * eg：R.layout.xxxxx.inflate(parent, attachToParent = true)
     *
     * @receiver layout: Int
     * @param parent: ViewGroup
     * @param attachToParent: Boolean = false
     * @return The inflated view
     */
    fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) =
        layoutInflater.inflate(this, parent, attachToParent)


    fun Int.getStringOrEmpty(): String {
        // A zero or negative id skips the lookup and yields an empty string.
        return if (this <= 0) "" else AppContext.get().getString(this)
    }

    @ColorInt
    fun Int.getColorOrZero(): Int {
        // Zero is fully transparent.
        return if (this <= 0) 0 else AppContext.get().resources.getColor(this)
    }

    /**
     *
     * @receiver Color string value in the form of "#RRGGBB" or "#AARRGGBB"
     * @return A valid color int or default color if the string is null or wrong.
     * If default is not specified transparent color will be used.
     * Illegal color strings are never thrown out.
     */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
        // Null returns default at once; a malformed string makes Color.parseColor throw, which is
        // caught and mapped to default, e.g. "#FF0000" gives opaque red.
        return if (this == null) default else runCatching { Color.parseColor(this) }.getOrDefault(default)
    }

    /**
     * Uses system display metrics and truncates, e.g. 10 at density 2.625 gives 26.25, then 26.
     */
    fun Number.dpToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun Int.getFormattedString(vararg params: Any?): String {
        return if (this <= 0) "" else AppContext.get().resources.getString(this, *params)
    }

    /**
     * 快速获取指定id的dimen
     *
     * @receiver id: Int
     */
    fun Int.getDimenPixelSize(): Int {
        return AppContext.get().resources.getDimensionPixelSize(this)
    }

    //endregion

    //region ViewModel

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
        getViewModel(this, configLiveData)

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        // ViewModelProvider hands back the instance already held by the owner's store, so
        // configLiveData runs again on every call, even on a reused ViewModel.
        return ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData()
        }
    }

    //endregion
}
