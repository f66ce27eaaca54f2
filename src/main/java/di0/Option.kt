/*
 * Marks an option type as part of the shared OptionBase hierarchy.
 */
package di0

interface Option : OptionBase
