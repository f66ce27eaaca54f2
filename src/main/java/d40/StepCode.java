/*
 * Defines three sequential step numbers, 1 to 3, as int constants.
 */
package d40;

public interface StepCode {
    int stepOne = 1;
    int stepTwo = 2;
    int stepThree = 3;
}
