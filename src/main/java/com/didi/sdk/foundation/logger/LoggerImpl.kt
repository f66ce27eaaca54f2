/*
 * Adapts the Logger interface onto the three-argument methods inherited from SlaveLogger, filling
 * in whatever the caller left out. Each level has up to three shapes. The (tag, msg) shape passes
 * the tag as given with a null throwable. The (msg) shape uses the tag "default" and a null
 * throwable. The (msg, e) shape uses "default" and forwards the throwable. No override adds logic
 * of its own, so filtering, formatting and writing are decided entirely in SlaveLogger.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Forwards every call to [SlaveLogger], using the "default" tag when none is given.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LoggerImpl : SlaveLogger(), Logger {
    override fun trace(tag: String?, msg: String?) {
        // The third argument is the throwable slot, and this shape has no throwable, so null fills
        // it.
        super.trace(tag, msg, null)
    }

    override fun emergency(tag: String?, msg: String?) {
        // A null tag is passed on unchanged here; only the overloads without a tag parameter
        // substitute "default".
        super.emergency(tag, msg, null)
    }

    override fun e(tag: String?, msg: String?) {
        super.e(tag, msg, null)
    }

    override fun event(tag: String?, msg: String?) {
        super.event(tag, msg, null)
    }

    override fun d(tag: String?, msg: String?) {
        super.d(tag, msg, null)
    }

    override fun print(tag: String?, msg: String?) {
        super.print(tag, msg, null)
    }

    override fun notice(tag: String?, msg: String?) {
        super.notice(tag, msg, null)
    }

    override fun w(tag: String?, msg: String?) {
        super.w(tag, msg, null)
    }

    override fun critical(tag: String?, msg: String?) {
        super.critical(tag, msg, null)
    }

    override fun v(tag: String?, msg: String?) {
        super.v(tag, msg, null)
    }

    override fun audit(tag: String?, msg: String?) {
        super.audit(tag, msg, null)
    }

    override fun critical(msg: String?) {
        // The literal "default" has the same value as DEFAULT_LOG_TAG in LoggerConstants, so
        // changing one without the other makes them differ.
        super.critical("default", msg, null)
    }

    override fun audit(msg: String?, e: Throwable?) {
        // A call such as audit("x", null) fits both audit(tag, msg) and this overload, so Kotlin
        // callers must give the null a type to pick one.
        super.audit("default", msg, e)
    }

    override fun dump(msg: String?, e: Throwable?) {
        super.dump("default", msg, e)
    }

    override fun dump(tag: String?, msg: String?) {
        super.dump(tag, msg, null)
    }

    override fun v(msg: String?, e: Throwable?) {
        super.v("default", msg, e)
    }

    override fun dump(msg: String?) {
        super.dump("default", msg, null)
    }

    override fun trace(msg: String?) {
        super.trace("default", msg, null)
    }

    override fun print(msg: String?, e: Throwable?) {
        super.print("default", msg, e)
    }

    override fun notice(msg: String?, e: Throwable?) {
        super.notice("default", msg, e)
    }

    override fun report(msg: String?) {
        super.report("default", msg, null)
    }

    override fun notice(msg: String?) {
        super.notice("default", msg, null)
    }

    override fun i(tag: String?, msg: String?) {
        super.i(tag, msg, null)
    }

    override fun track(msg: String?, e: Throwable?) {
        super.track("default", msg, e)
    }

    override fun report(msg: String?, e: Throwable?) {
        super.report("default", msg, e)
    }

    override fun report(tag: String?, msg: String?) {
        super.report(tag, msg, null)
    }

    override fun fatal(msg: String?, e: Throwable?) {
        super.fatal("default", msg, e)
    }

    override fun e(msg: String?) {
        // Example: e("boom") reaches SlaveLogger as e("default", "boom", null).
        super.e("default", msg, null)
    }

    override fun fatal(msg: String?) {
        super.fatal("default", msg, null)
    }

    override fun audit(msg: String?) {
        super.audit("default", msg, null)
    }

    override fun w(msg: String?) {
        super.w("default", msg, null)
    }

    override fun print(msg: String?) {
        super.print("default", msg, null)
    }

    override fun i(msg: String?) {
        super.i("default", msg, null)
    }

    override fun fatal(tag: String?, msg: String?) {
        super.fatal(tag, msg, null)
    }

    override fun record(msg: String?, e: Throwable?) {
        // Among these overrides, none takes both a tag and a throwable, so a caller must choose
        // record(msg, e) or record(tag, msg).
        super.record("default", msg, e)
    }

    override fun emergency(msg: String?) {
        super.emergency("default", msg, null)
    }

    override fun alert(msg: String?, e: Throwable?) {
        super.alert("default", msg, e)
    }

    override fun i(msg: String?, e: Throwable?) {
        super.i("default", msg, e)
    }

    override fun w(msg: String?, e: Throwable?) {
        super.w("default", msg, e)
    }

    override fun d(msg: String?) {
        super.d("default", msg, null)
    }

    override fun d(msg: String?, e: Throwable?) {
        super.d("default", msg, e)
    }

    override fun alert(tag: String?, msg: String?) {
        super.alert(tag, msg, null)
    }

    override fun trace(msg: String?, e: Throwable?) {
        super.trace("default", msg, e)
    }

    override fun v(msg: String?) {
        super.v("default", msg, null)
    }

    override fun critical(msg: String?, e: Throwable?) {
        super.critical("default", msg, e)
    }

    override fun e(msg: String?, e: Throwable?) {
        // Inside this body, e names the Throwable parameter while super.e still names the
        // inherited method, because Kotlin resolves calls and values separately.
        super.e("default", msg, e)
    }

    override fun record(tag: String?, msg: String?) {
        super.record(tag, msg, null)
    }

    override fun track(msg: String?) {
        super.track("default", msg, null)
    }

    override fun alert(msg: String?) {
        super.alert("default", msg, null)
    }

    override fun emergency(msg: String?, e: Throwable?) {
        super.emergency("default", msg, e)
    }

    override fun event(msg: String?, e: Throwable?) {
        super.event("default", msg, e)
    }

    override fun event(msg: String?) {
        super.event("default", msg, null)
    }

    override fun record(msg: String?) {
        super.record("default", msg, null)
    }

    override fun track(tag: String?, msg: String?) {
        // Like the other tag-taking overloads, this one leaves a null tag as null rather than
        // replacing it with "default".
        super.track(tag, msg, null)
    }
}
