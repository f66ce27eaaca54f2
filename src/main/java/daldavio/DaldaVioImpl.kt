@file:JvmName("DaldaVioImpl")
@file:JvmMultifileClass

package daldavio
