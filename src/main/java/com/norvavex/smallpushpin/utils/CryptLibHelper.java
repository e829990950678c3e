/*
 * Symmetric encryption for request and response payloads, where both directions build the same AES
 * cipher from a key string and an iv string. Encryption turns the text into UTF-8 bytes, then
 * ciphertext, then unwrapped Base64, and decryption runs those steps backwards. The ad helpers
 * take the key pair from Definition, so callers pass only the data.
 */
package com.norvavex.smallpushpin.utils;

import android.util.Base64;

import com.norvavex.smallpushpin.constant.Definition;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据加解密：AES/CBC/PKCS5Padding，密钥取 key 的 SHA-256，向量取 iv 的 MD5，结果 Base64（不换行）。
 */
public class CryptLibHelper {

    public static String encryptData(String plainText, String key, String iv) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decryptData(String cipherText, String key, String iv) throws Exception {
        // Throws if the text is not valid Base64, or if the padding check fails, for example when
        // the key or iv differs from the pair used to encrypt.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * 广告请求参数：整个参数表转成 JSON 后加密
     */
    public static String getTjAdEncryptParams(Map<String, Object> params) throws Exception {
        // The whole map becomes one JSON object string before encryption, so the receiver must
        // decrypt first and then parse JSON.
        return encryptData(new JSONObject(params).toString(), Definition.KEY_TJ_AD, Definition.IV_TJ_AD);
    }

    public static String decryptTjAd(String data) throws Exception {
        return decryptData(data, Definition.KEY_TJ_AD, Definition.IV_TJ_AD);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        // Hashing lets a key string of any length be used. SHA-256 always yields 32 bytes, which
        // selects AES-256, and MD5 always yields 16 bytes, exactly the one-block IV that CBC
        // needs.
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = MessageDigest.getInstance("MD5").digest(iv.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}
