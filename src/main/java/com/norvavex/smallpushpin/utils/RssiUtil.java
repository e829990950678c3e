/*
 * Estimates distance in metres from signal strength as 10^((|rssi| - 59) / 20). So -59 gives 1 m,
 * -79 gives 10 m and -99 gives 100 m.
 */
package com.norvavex.smallpushpin.utils;

public class RssiUtil {

    /** 1 米处的信号强度 */
    private static final double RSSI_AT_ONE_METRE = 59;
    /** 环境衰减因子 */
    private static final double ATTENUATION = 2.0;

    /**
     * 由信号强度估算距离（米）
     */
    public static double getDistance(int rssi) {
        return Math.pow(10, (Math.abs(rssi) - RSSI_AT_ONE_METRE) / (10 * ATTENUATION));
    }
}
