/*
 * Declares an empty class in package sfc with no members or behaviour.
 */
package sfc

class Ik1
