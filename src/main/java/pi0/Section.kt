/*
 * Section extends Node directly; Item, Entry and Record all build on it.
 */
package pi0

interface Section : Node
