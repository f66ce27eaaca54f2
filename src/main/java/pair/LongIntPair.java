/*
 * Mutable holder pairing a long value with an int count; the fields are public, so the getters and
 * setters are optional access paths.
 */
package pair;

public class LongIntPair {
    public long value;
    public int count;

    public LongIntPair(long value, int count) {
        this.value = value;
        this.count = count;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
