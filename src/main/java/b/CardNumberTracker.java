/*
 * Turns a stream of per-frame card-number readings into one stable number. Two identical readings
 * in a row win at once; any other reading is fed to a voter that needs nine readings before it
 * gives a result.
 */
package b;

import androidx.annotation.NonNull;

public class CardNumberTracker extends NumberProcessor {
    public String lastNumber;
    public final CardNumberVoter voter;

    public CardNumberTracker() {
        voter = new CardNumberVoter(9);
    }

    @Override
    public String process(@NonNull String text) {
        // lastNumber starts as null, so the first reading always goes to the voter; the caller
        // gets null until a number settles.
        if (text.equals(lastNumber)) {
            voter.clear(); // 如果相邻帧的识别结果一样才认为是稳定识别
            return text;
        } else {
            lastNumber = text;
            voter.add(text);
            return voter.result();
        }
    }
}
