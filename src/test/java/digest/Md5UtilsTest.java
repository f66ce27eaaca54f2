/*
 * Checks that the file digest comes out as 32 lowercase hex digits with its leading zero digits
 * kept.
 */
package digest;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Md5UtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aDigestWithLeadingZerosKeepsThem() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), "168".getBytes(StandardCharsets.UTF_8));
        // The expected digest begins with two zeros, so each byte must be padded to two hex digits
        // for this string to match.
        assertEquals("006f52e9102a8d3be2fe5614f42ba989", Md5Utils.fileMd5(file));
    }
}
