/*
 * Tree and its nested Branch both extend nodes.Node, named with its package.
 */
package pi0

interface Tree : nodes.Node {

    interface Branch : nodes.Node
}
