/*
 * Holds four public string constants, in the pairs KEY/IV and KEY_TJ_AD/IV_TJ_AD, for shared use.
 */
package com.norvavex.smallpushpin.constant;

/**
 * @desc 常量
 */
public class Definition {
    public static final String KEY = "YOUR_KEY";
    public static final String IV = "YOUR_IV";
    public static final String KEY_TJ_AD = "YOUR_KEY_TJ_AD";
    public static final String IV_TJ_AD = "YOUR_IV_TJ_AD";
}
