package com.didi.speech.res.store

/** A text-to-speech resource: its type and the path of its file ("" when none is stored). */
data class TTSRes(val type: String, val path: String)

/** A voice-assistant resource: its type and the path of its file ("" when none is stored). */
data class AssistantRes(val type: String, val path: String)
