/*
 * Declares MissionHandler, a public class with no fields or methods.
 */
package mission;

public class MissionHandler {
}
