/*
 * Declares an empty root interface that the option and factory interfaces extend.
 */
package di0

interface OptionBase
