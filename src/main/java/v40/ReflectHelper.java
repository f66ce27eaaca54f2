/*
 * Wraps Java reflection to create objects and call methods by name, turning failures into a null
 * return instead of an exception. newInstance and invokeMethod make the found member accessible,
 * so non-public members can be used, while invokeStaticMethod looks up public methods only. A null
 * result can therefore mean either a failure or a method that returned null.
 */
package v40;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import z40.LogUtils;

/**
 * 反射帮助类
 */
public class ReflectHelper {
    public static final String TAG = "UpgradeSDK_ReflectHelper";

    /**
     * 根据类名获取对象
     *
     * @param className    class name
     * @param intArgsClass 参数类型
     * @param intArgs      参数值
     * @return 类对象
     */
    public static Object newInstance(String className, Class[] intArgsClass,
                                     Object[] intArgs) {
        try {
            // Looks up the declared constructor whose parameter types match intArgsClass exactly,
            // so a private constructor can be used. Any lookup, access or construction exception
            // is printed and null is returned.
            Class newInstanceClass = Class.forName(className);
            Constructor constructor = newInstanceClass
                    .getDeclaredConstructor(intArgsClass);
            constructor.setAccessible(true);
            return constructor.newInstance(intArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 调用对象的方法
     *
     * @param object     要执行方法的对象
     * @param methodName 要执行的方法名
     * @param classArgs  参数类型
     * @param objectArgs 参数值
     * @return 执行结果
     */
    public static Object invokeMethod(Object object, String methodName, Class[] classArgs, Object[] objectArgs) {
        Method method = null;
        Object obj = null;
        // A null object or an empty method name returns null without searching.
        if (object == null || TextUtils.isEmpty(methodName))
            return obj;
        Class clazz = object.getClass();
        // 最多向上查找到第4层类
        int maxDepth = 3;
        int i = 0;
        // The post-increment runs the loop with i at 0, 1, 2 and 3. That searches the object's
        // class and up to three superclasses. Reaching Object stops the search earlier, so
        // Object's own methods are never found.
        while (clazz != Object.class && i++ <= maxDepth) {
            try {
                // getDeclaredMethod finds private methods but not inherited ones, which is why the
                // loop climbs the superclasses. The first class that declares a match wins.
                method = clazz.getDeclaredMethod(methodName, classArgs);
                break;
            } catch (NoSuchMethodException e) {
                // A miss at one level is logged, and the search moves on to the superclass.
                LogUtils.log(TAG, "invokeMethod NoSuchMethodException  " + methodName + "  " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log(TAG, "invokeMethod Exception " + methodName + "  " + e.getMessage());
            }
            clazz = clazz.getSuperclass();
        }
        if (method != null) {
            try {
                method.setAccessible(true);
                // Exceptions thrown inside the target method arrive wrapped, are logged here and
                // leave obj null.
                obj = method.invoke(object, objectArgs);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log(TAG, "invokeMethod invoke " + methodName + "  " + e.getMessage());
            }
        }
        return obj;
    }

    /**
     * 调用静态方法
     *
     * @param clazz      方法所在的类
     * @param methodName 要执行的方法名
     * @param classArgs  类参数
     * @param objectArgs 执行方法的参数
     * @return 执行结果
     */

    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Class[] classArgs, Object[] objectArgs) {
        Method method = null;
        Object obj = null;
        if (clazz != null) {
            try {
                // getMethod searches only public methods, inherited ones included, so a non-public
                // static method is not found and null is returned.
                method = clazz.getMethod(methodName, classArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (method != null) {
            method.setAccessible(true);
            try {
                // A null receiver works only for a static method. A public instance method found
                // here fails on invoke, and the caught exception leaves obj null.
                obj = method.invoke(null, objectArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

}
