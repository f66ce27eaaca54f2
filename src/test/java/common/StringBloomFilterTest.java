/*
 * Checks that StringBloomFilter ignores add calls made before load: a string added early is not
 * found afterwards, while one added after load is found.
 */
package common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringBloomFilterTest {
    @Test
    public void addBeforeLoadIsDropped() {
        StringBloomFilter filter = new StringBloomFilter();
        filter.add("early");
        // 16 bytes gives the 128 bits passed as the size.
        filter.load(new byte[16], 128);
        assertFalse(filter.contains("early"));
        filter.add("late");
        assertTrue(filter.isLoaded());
        assertTrue(filter.contains("late"));
        assertFalse(filter.contains("early"));
    }
}
