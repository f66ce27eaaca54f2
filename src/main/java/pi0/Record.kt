/*
 * Record is a second member-less subtype of Item, next to Entry.
 */
package pi0

interface Record : Item
