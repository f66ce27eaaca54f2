/*
 * Part narrows Group one level further and declares no members.
 */
package pi0

interface Part : Group
