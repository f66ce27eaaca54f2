/*
 * Maps each resource type to a file path in private preferences. getTTSRes and getAssistantRes
 * read the same entry, so a type has one path for both. init must run before any get or save,
 * since prefs is lateinit.
 */
package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored speech resources: the preferences file "speech_res", a file path by resource type.
 */
class SpeechResSP private constructor() {

    companion object {
        const val PREFS_NAME = "speech_res"

        val instance: SpeechResSP by lazy { SpeechResSP() }
    }

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getTTSRes(resType: String) = TTSRes(resType, path(resType))

    fun getAssistantRes(resType: String) = AssistantRes(resType, path(resType))

    /**
     * apply writes to disk in the background, but a read right after it already sees the new
     * value.
     */
    fun save(resType: String, path: String) = prefs.edit().putString(resType, path).apply()

    private fun path(resType: String) = prefs.getString(resType, "") ?: ""
}
