/*
 * Item extends Section, named here with its pi0 package, and adds nothing.
 */
package pi0

interface Item : pi0.Section
