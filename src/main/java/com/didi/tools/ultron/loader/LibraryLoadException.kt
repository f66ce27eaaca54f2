package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

/**
 * 包库加载异常.
 *
 * @param library 库名
 * @param message 错误信息
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException(library: String, message: String) :
    RuntimeException("Could not load '$library', $message")
