/*
 * Hashes UTF-8 text with MD5 and returns the digest as lower-case hex.
 */
package com.norvavex.smallpushpin.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * @return the lower-case hex MD5 of the text
     */
    public static String md5Decode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints negative bytes as unsigned, so 0x0a
                // gives "0a" and -1 gives "ff". The result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this case is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}
