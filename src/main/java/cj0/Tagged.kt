/*
 * Declares a repeatable, source-only tag pairing type T with a converter accepting T or a
 * supertype.
 */
package cj0

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Source retention keeps it out of bytecode, so reflection cannot read it.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Tagged<T, P : ValueConverter<in T>>
