/*
 * Declares a second empty subtype of OptionBase, alongside Option, with no members.
 */
package di0

interface OptionVariant : OptionBase
