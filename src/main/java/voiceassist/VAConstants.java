/*
 * Empty class with no members; it declares no constants.
 */
package voiceassist;

public class VAConstants {}
