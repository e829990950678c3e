/*
 * Reversible text encoding with a fixed key. encrypt turns the text into UTF-8 bytes, XORs each
 * byte with a key character and writes it as two hex digits. decrypt reads the hex pairs, XORs
 * them with the same key positions and rebuilds the UTF-8 text. Both methods must keep the same
 * 16-position key cycle.
 */
package com.norvavex.smallpushpin.utils;

public class Encrypt {
    private static final String secretKey = "";

    // XORs each byte with the key (cycling over its first 16 chars) and hex-encodes the result
    public static String encrypt(String data) {
        try {
            // ISO-8859-1 maps every byte to one char from 0 to 255, so each char stands for
            // exactly one UTF-8 byte.
            data = new String(data.getBytes("UTF-8"), "iso-8859-1");
        } catch (Exception e) {

        }

        char[] datas = new char[data.length()];
        int keyIndex = 0;
        String encryptStr = "";
        for (int x = 0; x < data.length(); x++) {
            if (keyIndex == 16) {
                keyIndex = 0;
            }

            datas[x] = (char) (data.charAt(x) ^ secretKey.charAt(keyIndex));
            String hexStr = Integer.toHexString(datas[x]);
            // Values below 0x10 are padded, e.g. 0xa becomes "0a", so decrypt can split the text
            // into fixed two-character pairs.
            if (hexStr.length() == 1) {
                hexStr = "0" + hexStr;
                encryptStr += hexStr;
            } else {
                encryptStr += hexStr;
            }
                keyIndex++;
            
        }
        return encryptStr;
    }

    public static String decrypt(String data) {
        char[] datas = new char[data.length() / 2];
        int keyIndex = 0;
        // Integer division drops a trailing odd character.
        for (int i = 0; i < data.length() / 2; i++) {
            if (keyIndex == 16) {
                keyIndex = 0;
            }

            int intData = Integer.valueOf(data.substring(i * 2, i * 2 + 2),
                    16);
            datas[i] = (char) intData;
            datas[i] = (char) (datas[i] ^ secretKey.charAt(keyIndex));
            keyIndex++;
        }

        String result = "";

        try {
            result = new String(String.valueOf(datas).getBytes("iso-8859-1"),
                    "UTF-8");
        } catch (Exception e) {

        }
        
        return result;
    }

    /**
     * Round-trip demo: prints the encoded form, then the decoded text.
     */
    public static void main(String args[]) {
        String text = Encrypt.encrypt("");
        System.out.println(text);
        text = Encrypt.decrypt(text);
        System.out.println(text);
    }
}
