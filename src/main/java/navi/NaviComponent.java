/*
 * Declares NaviComponent, a public interface with no methods to implement.
 */
package navi;

public interface NaviComponent {
}
