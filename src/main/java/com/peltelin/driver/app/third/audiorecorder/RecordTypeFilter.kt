package com.peltelin.driver.app.third.audiorecorder

/**
 * Which recording starts wait: those AudioRecordDelayHelper defers.
 */
object RecordTypeFilter {
    fun shouldSkip(type: String): Boolean = AudioRecordDelayHelper.tryDelayStartRecord(type)
}
