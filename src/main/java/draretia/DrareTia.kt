/*
 * Loads a native JVMTI library and attaches it as an agent to this process, then exposes native
 * queries for thread stack traces and loaded classes. init checks device support, loads the
 * library and calls attachAgent. attachAgent briefly turns on JDWP and the Java-debuggable runtime
 * state through hackRelease, attaches, and runs resetHack in a finally block. jvmTiEnable is set
 * only if that whole path returns without throwing. initAttach and detachListener share
 * tiListenerStarted, so a release is only issued after an init.
 */
package draretia

import android.content.Context
import android.os.Build
import android.os.Debug
import apm.ApmLog
import apm.SupportCheck
import appenv.ContextHolder
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import device.DeviceInfo
import report.StateReporter

object DrareTia {
    private const val SUPPORT_ABI = "arm64-v8a"
    private const val LIB_NAME = "libjvmtiapm.so"

    private const val logTag = "jvmti"
    private var tiListenerStarted = false

    var jvmTiEnable = false
    private val jvmtiLib = NativeLib()
    private var isHack = false

    private fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        // Debug.attachJvmtiAgent exists only from API 28, so older systems just log a warning.
        if (Build.VERSION.SDK_INT >= 28) {
            ApmLog.logger().debug(logTag, "package Release need hack")
            try {
                hackRelease()
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                resetHack()
            }
        } else {
            ApmLog.logger().warn(logTag, "The current system version does not support jvmti! Do nothing...")
        }
    }

    fun loadedClasses(list: List<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    /**
     * 关闭 JDWP 并恢复为不可调试状态
     */
    private fun resetHack() {
        // Only undoes flags after hackRelease has tried to turn them on.
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            // The native call takes the enum's ordinal as an int, not the enum itself.
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false
            ApmLog.logger().debug(logTag, "resetHack")
        }
    }

    fun initAttach() {
        jvmtiLib.attachInit()
        tiListenerStarted = true
    }

    fun detachListener() {
        if (tiListenerStarted) {
            jvmtiLib.attachRelease()
            // Clearing the flag makes a second detach log a message instead of calling
            // attachRelease again.
            tiListenerStarted = false
        } else {
            ApmLog.logger().debug(logTag, "TiListener has been removed already!")
        }
    }

    private fun hackRelease() {
        val jdwpAllow = jvmtiLib.setJdwpAllow(true)
        val javaDebuggable = jvmtiLib.setJavaDebuggable(true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        // isHack is set before the check, so resetHack turns both flags off even if one call failed.
        isHack = true
        // Any nonzero native return counts as failure, and the exception carries device brand,
        // model, manufacturer and release.
        if (jdwpAllow != 0 || javaDebuggable != 0) {
            throw JvmTiEnvFailException(
                DeviceInfo.brand(),
                DeviceInfo.model(),
                DeviceInfo.manufacturer(),
                DeviceInfo.release(),
            )
        }
        ApmLog.logger().debug(logTag, "hackRelease")
    }

    /**
     * 初始化JVMTI的核心
     */
    fun init(context: Context) {
        ApmLog.logger().debug(logTag, "JVMTI core init start...")
        ContextHolder.prepare(context)
        // The call gets the API bounds 28 and 34 and the arm64-v8a ABI; if it returns false,
        // nothing is loaded and jvmTiEnable stays false.
        if (SupportCheck.isSupported(28, 34, SUPPORT_ABI, context)) {
            System.loadLibrary("jvmtiapm")
            // The agent is named by its file name and resolved with this object's class loader;
            // the !! throws if that loader is null.
            attachAgent(LIB_NAME, javaClass.classLoader!!)
            // This line is reached only if attachAgent did not throw, so enabled state and the
            // report reflect a completed attach.
            jvmTiEnable = true
            StateReporter.report(mapOf("jvmti_state" to "enable"))
        }
    }

    fun getStackTrace(thread: Thread, maxCount: Int): String {
        // maxCount is handed to the native side unchanged, and the returned text is also written
        // to the debug log.
        val stackTrace = jvmtiLib.getStackTrace(thread, maxCount)
        ApmLog.logger().debug(logTag, "getStackTrace\r\n$stackTrace")
        return stackTrace
    }
}
