/*
 * Forwards lifecycle calls by reflection to an instance of DriverApplicationLifecycleListener in
 * the application's package. The constructor creates that instance and maps each public method
 * name of ApplicationLifecycleListener to its Method. dispatch looks up a name and invokes it on
 * the instance. If loading fails, listener stays null and dispatch returns silently; if only the
 * method map is empty, every dispatch throws IllegalArgumentException.
 */
package o70;

import com.didi.sdk.business.api.ApplicationLifecycleListener;
import com.peltelin.driver.app.HHDriverApplication;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过反射调用lifecycle回调
 */
public class LifecycleDispatcher {
    public static final String TAG = "LifecycleHandler";

    public static final String LISTENER_CLASS_NAME = HHDriverApplication.class.getPackage().getName() + ".DriverApplicationLifecycleListener";

    public final Object listener;
    public final Map<String, Method> methods;

    public static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();
    public static final LifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    public LifecycleDispatcher() {
        listener = createListener();
        // Wrapped read-only, so the lookup table is fixed once construction finishes.
        methods = Collections.unmodifiableMap(loadMethods());
    }

    public static Object createListener() {
        try {
            final Class<?> clazz = Class.forName(LISTENER_CLASS_NAME, true, HHDriverApplication.getInstance().getClassLoader());
            // newInstance needs an accessible no-argument constructor; otherwise the exception is
            // caught and null is returned.
            return clazz.newInstance();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return null;
    }

    public static Map<String, Method> loadMethods() {
        final Map<String, Method> methods = new HashMap<>();
        try {
            final Class<?> clazz = Class.forName(ApplicationLifecycleListener.class.getName(), true, HHDriverApplication.getInstance().getClassLoader());
            final Method[] methodArray = clazz.getMethods();
            for (Method m : methodArray) {
                // Keyed by name only, so overloads collapse into a single entry, the last one
                // getMethods returned.
                methods.put(m.getName(), m);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return methods;
    }

    public void dispatch(final String lifecycle, final Object... args) {
        if (listener == null) {
            return;
        }

        // At least one argument is required, so no-argument methods cannot be dispatched.
        if (args == null || args.length < 1) {
            throw new IllegalArgumentException("Too few arguments");
        }

        if (!methods.containsKey(lifecycle)) {
            throw new IllegalArgumentException("Lifecycle " + lifecycle +" not found");
        }

        try {
            final Method method = methods.get(lifecycle);
            // Any failure, including an exception thrown inside the listener, is caught here and
            // does not reach the caller.
            method.invoke(listener, args);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
}
