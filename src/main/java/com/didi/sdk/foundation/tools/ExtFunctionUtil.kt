/*
 * Resource, inflation and ViewModel helpers written as member extensions, so they can only be
 * called inside the scope of an ExtFunctionUtil instance. Resource lookups go through
 * AppTools.context. Color and string getters treat any id of zero or below as undefined and skip
 * the lookup. Inflation goes through one shared LayoutInflater, and ViewModels come from
 * ViewModelProvider and then pass through a configuration lambda before being returned.
 */
package com.didi.sdk.foundation.tools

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

class ExtFunctionUtil {
   /**
    * 得到颜色值，当值没有定义的时候返回Color.TRANSPARENT
    */
    @ColorInt
    public fun Int.getColorOrZero():Int{
        // A non-positive id returns Color.TRANSPARENT, which is 0, without touching resources.
        return if (this <=0) Color.TRANSPARENT else AppTools.context.resources.getColor(this)
    }

   /**
    * 得到string，值没有定义的时候返回空字符串
    */
   public fun Int.getStringOrEmpty():String{
       return if (this <=0) "" else AppTools.context.getString(this)
   }

    public inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
            configLiveData: T.() -> Unit = {}
    ): T {
        // ViewModelProvider returns the instance already stored for this owner if there is one, so
        // configLiveData runs again on a reused ViewModel each time this is called.
        val vm = ViewModelProvider(this).get(T::class.java)
        configLiveData(vm)
        return vm
    }

   public fun Int.getDimensionPixelSize(): Int {  
       return AppTools.context.resources.getDimensionPixelSize(this)  
   }
   /**
    * 带参数的string，值没有定义的时候返回空字符串
    * @param params 可变参数，将按照顺序替换id指定的字符串中%1$s,%2$s等的指定
    */
   public fun Int.getFormattedString(vararg params: Any?): String {
       // Params fill %1$s, %2$s and so on in order.
       if (this <= 0) return ""
       return AppTools.context.resources.getString(this, *params)
   }


    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            // Built on first use, so AppTools.context must be ready before the first inflate call.
            LayoutInflater.from(AppTools.context)
        }
    }
   /**
    * inflate 的过度方法，不需要传入parent，以当前的ViewGroup作为parent，最后调用inflate()
    */
   public fun <T : View> ViewGroup.inflate(
           @LayoutRes layout: Int,
           attachToParent: Boolean = false
   ): T =
           layoutInflater.inflate(layout, this, attachToParent) as T

   /**
    * inflate 的过度方法
    * * 调LayoutInflater.from(AppTools.context).inflate()
    */
   public fun Int.inflate(
           parent: ViewGroup? = null,
           attachToParent: Boolean = false
   ) =
           layoutInflater.inflate(this, parent, attachToParent)

   /**
    * 得到颜色值，当外部没有传入相交的值时，使用默认的[default]替换
    * 请注意，当使用了非法的字符串色值的时候，闪退，转为使用默认色值
    */
    @ColorInt
    public fun String?.parseColor(
            @ColorInt default:Int = Color.TRANSPARENT
    ):Int{
        return this?.let {
            // An invalid string such as "abc" makes Color.parseColor throw, and runCatching turns
            // that into default. A null receiver also gives default, while "#FF0000" parses to
            // red.
            runCatching { Color.parseColor(this) }.getOrElse { default }
        } ?: default
    }

   /**
    * 将dp的数值转为像素值
    */
   public fun Number.toPx(): Int =
           TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
   public fun Int.getDrawable():Drawable=
           AppTools.context.resources.getDrawable(this)
   /**
    *创建ViewModel
    * @param owner ViewModel的持有者
    * @param configLiveData 在这里配置[LiveData]的初始值
    */
   inline public fun <reified T : ViewModel> getViewModel(
           owner: ViewModelStoreOwner,
           configLiveData: T.() -> Unit = {}
   ): T {
       // Same flow as getSelfViewModel, with the owner passed explicitly.
       val vm = ViewModelProvider(owner).get(T::class.java)
       configLiveData(vm)
       return vm
   }
}
