package logger

/** The storage log under the name MmkvStorage imports. */
typealias StorageLogger = storagelog.StorageLogger
