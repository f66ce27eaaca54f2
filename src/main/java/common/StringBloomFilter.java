package common;

import java.util.BitSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BloomFilter:
 * An array of m bits, initial value is 0
 * Proper k and different hash function mapping string to hash value
 * 1> If inserting object, use the k hash functions to find their hash values(mod by m)
 * 2> Set the bits indicated by those hash values as 1
 * 3> If querying object, result is YES if the bits indicated by those hash values are all 1
 */
public class StringBloomFilter {
    public static StringBloomFilter instance;
    public volatile BitSet bitSet = null;
    public final int[] hashSeeds = new int[] { 11, 61, 113 };
    public HashFunction[] hashFunctions = new HashFunction[hashSeeds.length];
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public static synchronized StringBloomFilter getInstance() {
        if (instance == null) {
            instance = new StringBloomFilter();
        }
        return instance;
    }
    /**
     * Reset BloomFilter
     */
    public void reset(){
        // Only clears the loaded flag. The bits and hash functions stay in place, so add and
        // contains keep working until the next load.
        this.initialized.set(false);
    }
    /**
     * Add string to BloomFilter
     */
    public void add(String s) {
        if (s == null || s.length() == 0) {
            return;
        }
        // Strings added before load are dropped, not queued.
        if(this.bitSet == null){
            return;
        }
        for (HashFunction hashFunction : hashFunctions) {
            this.bitSet.set(hashFunction.hash(s), true);
        }
    }

    /**
     * Load bytes into bitSet
     */
    public void load(byte[] fileBytes, int bytesNum) {
        // The constructor argument is only a size hint. The loop below sets fileBytes.length * 8
        // bits whatever bytesNum is.
        BitSet loaded = new BitSet(bytesNum);
        /*
         * The input is organized by byte,
         * but bitSet is organized by bool(bit),
         * so we need to extract bit out of the byte
         */
        int index = 0;
        for (int m = 0, n = fileBytes.length; m < n; m++) {
            for (int t = 7; t >= 0; t--) {
                // Bits are taken from the most significant bit first. For example, byte 0xA0 gives
                // 1,0,1,0,0,0,0,0 at the next eight indices.
                int bit = (fileBytes[m] & (0x01 << t)) >> t;
                loaded.set(index++, bit == 1?true:false);
            }
        }

        HashFunction[] functions = new HashFunction[hashSeeds.length];
        for (int i = 0; i < hashSeeds.length; i++) {
            // bytesNum becomes the hash modulus, so it is treated as a bit count. Hash indices
            // fall in 0..bytesNum-1. A value of 0 makes every hash throw.
            functions[i] = new HashFunction(bytesNum, hashSeeds[i]);
        }
        hashFunctions = functions;
        bitSet = loaded;
        initialized.set(true);
    }
    /**
     * If current BloomFilter is loaded already
     */
    public boolean isLoaded(){
        return this.initialized.get();
    }
    /*
     * If string could be in BloomFilter
     * TRUE means it may be present
     * FALSE definitely means NO
     */
    public boolean contains(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // length() is the highest set bit plus one, so a filter with no set bits reports nothing
        // present.
        if(this.bitSet == null || this.bitSet.length() == 0){
            return false;
        }
        try {
            for (HashFunction hashFunction : hashFunctions) {
                int hashValue = hashFunction.hash(str);
                if (!this.bitSet.get(hashValue)) {
                    return false;
                }
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
    /**
     * Hash function that map string to int
     */
    public class HashFunction {

        public int size;
        public int seed;
        public HashFunction(int size, int seed) {
            this.size = size;
            this.seed = seed;
        }
        public int hash(String value) {
            int result = 1;
            int len = value.length();
            for (int i = 0; i < len; i++) {
                // Taking the remainder after every step keeps result below size. For example, with
                // seed 11 and size 100, "ab" gives 11*1+97=108 -> 8, then 11*8+98=186 -> 86.
                result = seed * result + value.charAt(i);
                result = result % size;
            }
            // An overflowed product can leave result negative, so abs brings it back into the
            // index range.
            return Math.abs(result) % size;
        }
    }
}
