package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server side of the app's cipher: AES/CBC/PKCS5Padding, key = SHA-256
 * of the key string, iv = MD5 of the iv string, Base64 without line breaks. Written apart from the
 * app's CryptLibHelper because the server is a separate program.
 */
final class Crypt {

    /** The key/iv pairs that the app's encryptData calls pass, as written there. */
    static final String[][] REQUEST_PAIRS = {
            {"YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV"},
            {"YOUR_CRYPT_KEY", "YOUR_CRYPT_IV"},
            {"YOUR_AES_KEY", "YOUR_AES_IV"},
            {"YOUR_ENCRYPT_KEY", "YOUR_ENCRYPT_IV"},
            {"APP_KEY_PLACEHOLDER", "APP_IV_PLACEHOLDER"},
            {"YOUR_MD5_KEY", "YOUR_AES_KEY"},
            {"YOUR_APP_KEY", "YOUR_ENCRYPT_KEY"},
    };
    /** The pair MyDataObsever decrypts every app-server reply with. */
    static final String REPLY_KEY = "YOUR_DECRYPT_KEY", REPLY_IV = "YOUR_DECRYPT_IV";
    /** Definition.KEY_TJ_AD / IV_TJ_AD, the advert server's pair. */
    static final String AD_KEY = "YOUR_KEY_TJ_AD", AD_IV = "YOUR_IV_TJ_AD";

    private Crypt() {
    }

    static String encrypt(String plain, String key, String iv) throws Exception {
        return Base64.getEncoder().encodeToString(
                cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text, String key, String iv) throws Exception {
        byte[] raw = Base64.getMimeDecoder().decode(text.trim());
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(raw), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(digest("SHA-256", key), "AES"), new IvParameterSpec(digest("MD5", iv)));
        return c;
    }

    private static byte[] digest(String algorithm, String s) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
    }
}
