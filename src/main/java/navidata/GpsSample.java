/*
 * Declares GpsSample, a public class with no fields or methods.
 */
package navidata;

public class GpsSample {
}
