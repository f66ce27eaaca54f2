/*
 * Decides from remote Apollo toggles whether three hooks are on. Each check reads its toggle,
 * which defaults to off. It then narrows the answer with a comma-separated list from the toggle's
 * experiment, comparing each entry with the device id. Two checks treat the list as a block list
 * and one treats it as an allow list.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import device.DeviceInfo

class HookConfig {

    companion object {

        /**
         * thread suspend abort hook 配置
         */
        private const val THREAD_SUSPEND_ABORT_HOOK = "thread_suspend_abort_hook"
        private const val WHITE_MODELS = "white_models"
        private const val BLACK_MODELS = "black_models"

        /**
         * Off when the toggle disallows, otherwise on unless black_models names this device.
         * Example: with the list " a, ,b" and device id "b", the entries trim to "a", "" and "b".
         * The empty one is skipped and "b" matches, so the result is false.
         */
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle = Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK, false)
            if (!toggle.allow()) {
                return false
            }
            val experiment = toggle.experiment
            val blackModels = experiment.getString(BLACK_MODELS, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val array = blackModels.split(",")
            val deviceId = DeviceInfo.getDeviceId()
            for (item in array) {
                val d = item.trim()
                // Blank entries, such as one left by a trailing comma, never match.
                if (!TextUtils.isEmpty(d) && TextUtils.equals(d, deviceId)) {
                    return false
                }
            }
            return true
        }

        /**
         * 检查IO线程数量的hook配置
         */
        private const val HOOK_IO_THREAD_COUNT_CHECK = "hook_io_thread_count_check"
        /**
         * Same block-list rule as the thread suspend check, under its own toggle key.
         */
        @JvmStatic
        fun isIoThreadCountCheckEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK, false)
            if (!toggle.allow()) {
                return false
            }
            val experiment = toggle.experiment
            val blackModels = experiment.getString(BLACK_MODELS, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val array = blackModels.split(",")
            val deviceId = DeviceInfo.getDeviceId()
            for (item in array) {
                val d = item.trim()
                if (!TextUtils.isEmpty(d) && TextUtils.equals(d, deviceId)) {
                    return false
                }
            }
            return true
        }

        /**
         * 是否已开启HOOK IO线程数量
         */
        private const val HOOK_IO_THREAD_COUNT = "hook_io_thread_count"
        /**
         * Allow-list rule: an empty white_models enables the hook on every device; otherwise only
         * a listed device id gets true. For example, "x,y" with id "z" returns false.
         */
        @JvmStatic
        fun isIoThreadCountEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT, false)
            if (!toggle.allow()) {
                return false
            }
            val experiment = toggle.experiment
            val whiteModels = experiment.getString(WHITE_MODELS, "")
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }
            val array = whiteModels.split(",")
            val deviceId = DeviceInfo.getDeviceId()
            for (item in array) {
                val d = item.trim()
                if (!TextUtils.isEmpty(d) && TextUtils.equals(d, deviceId)) {
                    return true
                }
            }
            return false
        }
    }
}
