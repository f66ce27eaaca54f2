/*
 * Adds no members, giving another separate type with OptionFactory's create contract.
 */
package di0

interface OptionFactoryVariant : OptionFactory
