/*
 * Collects noisy card-number readings and, once enough have arrived, returns a consensus number.
 * Readings are grouped into buckets by length, from 13 to 19 characters. When the total count
 * reaches the threshold, result() picks the fullest bucket and builds the number one position at a
 * time by majority vote. It then clears every bucket, so each result uses a fresh round of votes.
 */
package b;

import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似计票器，对识别出来的不稳定的号码进行稳定化处理
 */
public class CardNumberVoter {
    /**
     * Every key from minLength to maxLength gets its list in the constructor, so get(i) in the
     * loops below never returns null.
     */
    public final SparseArray<List<String>> candidates;
    public int threshold;

    public static final int maxLength = 19;
    public static final int minLength = 13;

    public CardNumberVoter(@IntRange(from = 1) int threshold) {
        candidates = new SparseArray<>();
        this.threshold = threshold;
        for (int i = minLength; i <= maxLength; i++) {
            candidates.append(i, new ArrayList<String>());
        }
    }

    /**
     * Counts readings across all length buckets together, so, for example, 5 readings of length 16
     * and 4 of length 19 reach a threshold of 9.
     */
    public boolean isReady() {
        int sum = 0;
        for (int i = minLength; i <= maxLength; i++) {
            sum += candidates.get(i).size();
        }
        return sum >= threshold;
    }

    public void clear() {
        for (int i = minLength; i <= maxLength; i++) {
            candidates.get(i).clear();
        }
    }

    /**
     * A round that reached the threshold without result() being called is thrown away here, so
     * counts never grow past one round.
     */
    public void add(@NonNull String candidate) {
        if (isReady()) {
            clear(); // 计票器已经有结果，清空数据重新计票
        }
        // A reading of any other length is dropped, but it can still have triggered the clear
        // above.
        if (minLength <= candidate.length() && maxLength >= candidate.length()) {
            candidates.get(candidate.length()).add(candidate);
        }
    }

    public String result() {
        String bestChoice = null;
        if (isReady()) {
            List<String> bestList = null;
            for (int i = minLength; i <= maxLength; i++) {
                // The strict < keeps the first largest bucket, so on a tie the shorter length
                // wins.
                if (bestList == null || bestList.size() < candidates.get(i).size()) {
                    bestList = candidates.get(i);
                }
            }
            if (bestList != null) {
                // Only buckets with three or more readings are voted on by position; with one or
                // two, the first reading is returned unchanged.
                if (bestList.size() > 2) {
                    StringBuffer sb = new StringBuffer(bestList.get(0).length());
                    for (int i = 0; i < bestList.get(0).length(); i++) {
                        int[] charCount = new int[127]; // counts indexed by character code 0-126
                        char maxChar = '0';
                        int maxCount = 0;
                        for (int j = 0; j < bestList.size(); j++) {
                            char c = bestList.get(j).charAt(i);
                            charCount[c]++;

                            // Because of >=, the character that reaches a tied count last wins.
                            // For the column '1','7','1','7', '1' reaches 2 first, then '7' also
                            // reaches 2, so '7' is chosen.
                            if (charCount[c] >= maxCount) {
                                maxCount = charCount[c];
                                maxChar = c;
                            }
                        }
                        sb.append(maxChar);
                    }
                    bestChoice = sb.toString();
                } else if (bestList.size() > 0) {
                    bestChoice = bestList.get(0);
                }
                // If there are a best choice, clear the data because it is the result
                clear();
            }
        }
        return bestChoice;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = minLength; i <= maxLength; i++) {
            sb.append(i).append(' ').append(candidates.get(i).size()).append(", ");
        }
        return sb.toString();
    }
}
