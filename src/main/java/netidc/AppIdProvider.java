/*
 * Declares AppIdProvider, which supplies a single int id through getId.
 */
package netidc;

public interface AppIdProvider {
    int getId();
}
