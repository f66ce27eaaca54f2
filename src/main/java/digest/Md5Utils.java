package digest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Utils {

    /**
     * 计算文件的MD5值
     *
     * @param file 文件
     * @return MD5值字符串，不是文件时返回 null
     * @throws NoSuchAlgorithmException 算法异常
     * @throws IOException              IO异常
     */
    public static String fileMd5(File file) throws NoSuchAlgorithmException, IOException {
        // Directories and paths that do not exist return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }

        byte[] buffer = new byte[1024];
        MessageDigest digest = MessageDigest.getInstance("MD5");
        FileInputStream in = new FileInputStream(file);

        try {
            int len;
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }

        // Signum 1 keeps the digest non-negative; leading zeros are kept, so it is always 32
        // hex characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }
}
