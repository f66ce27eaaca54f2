/*
 * Adds no members, giving a separate type with OptionFactory's create contract.
 */
package di0

interface OptionFactoryAlt : OptionFactory
