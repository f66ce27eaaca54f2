/*
 * Declares OrderInfo, a public class with no fields or methods.
 */
package naviapi;

public class OrderInfo {
}
