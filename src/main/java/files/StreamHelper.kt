package files

/**
 * The stream helpers (readBytes, readText, closeQuietly) are FileHelper's own.
 */
internal typealias StreamHelper = FileHelper
