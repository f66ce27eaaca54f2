/*
 * Group extends Node directly and adds no members of its own.
 */
package pi0

interface Group : Node
