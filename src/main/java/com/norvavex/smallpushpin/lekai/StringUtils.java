/*
 * Two string helpers: one groups a MAC into colon-separated pairs, the other replaces empty text
 * with a placeholder.
 */
package com.norvavex.smallpushpin.lekai;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 无冒号的 MAC（"AABBCCDDEEFF"）转成锁的格式 "AA:BB:CC:DD:EE:FF"
     */
    public static String formatMacAddress(String mac) {
        if (mac == null) {
            return null;
        }
        // Existing colons are removed first, so "AA:BB" and "AABB" both give "AA:BB"; letter case
        // is kept.
        String plain = mac.replace(":", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < plain.length(); i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            // Math.min keeps an odd trailing character as its own group: "ABC" becomes "AB:C".
            builder.append(plain, i, Math.min(i + 2, plain.length()));
        }
        return builder.toString();
    }

    /**
     * 空值显示为"暂无"
     */
    public static String isEmptyUtils(String text) {
        return TextUtils.isEmpty(text) ? "暂无" : text;
    }
}
