package nodes

/**
 * A node of a tree.
 */
interface Node
