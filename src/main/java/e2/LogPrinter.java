/*
 * Callback that receives one piece of text to print.
 */
package e2;

public interface LogPrinter {
    void print(String text);
}
