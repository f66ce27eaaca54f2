/*
 * Entry is an Item subtype that declares no members of its own.
 */
package pi0

interface Entry : Item
