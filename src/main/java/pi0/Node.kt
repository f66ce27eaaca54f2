package pi0

/**
 * A node of a tree.
 */
interface Node
