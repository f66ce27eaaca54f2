/*
 * Builds an Option from a single boolean and also sits under OptionBase.
 */
package di0

interface OptionFactory : OptionBase {

    fun create(booleanExpression: Boolean): Option
}
