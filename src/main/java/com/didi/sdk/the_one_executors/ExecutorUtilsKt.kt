/*
 * Shared tag and type constants plus small extension helpers that substitute a fallback number
 * when a test matches, and wrap Runnables, Callables or lambdas as Job and Call objects.
 */
package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable

import mt.CallableTask as Call
import mt.Task as Job

const val TAG = "TheOneExecutors"


/** 小于0时返回默认值 */
fun Long.safeNumLargeThan0(default: Long): Long = replaceIf({ it < 0L }, default)

/**
 * Yields default whenever pre holds for the receiver, otherwise the receiver itself; e.g. with {
 * it < 0 } and default 9, 5 stays 5 while -2 becomes 9.
 */
fun Int.replaceIf(pre: (n: Int) -> Boolean, default: Int): Int = if (pre(this)) default else this

fun Long.replaceIf(pre: (n: Long) -> Boolean, default: Long): Long = if (pre(this)) default else this

fun Runnable.toJob(): Job = Job(this)

fun (() -> Unit).toJob(): Job = Job(this)

fun <T> Callable<T>.toCall(): Call<T> = Call(this)

fun <T> (() -> T).toCall(): Call<T> = Call(this)

/**
 * 任务执行类型
 */
const val TYPE_CPU = 1
const val TYPE_IO = 2
const val TYPE_BACKUP = 3


/**
 * Task 外壳的 标识
 */
const val TRACE_SESSION_ADD = 1
const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3


/** 小于0时返回默认值 */
fun Int.safeNumLargeThan0(default: Int): Int = replaceIf({ it < 0 }, default)
