/*
 * Constants for the lock SDK: an app key, a test account's accid and token, and the connection
 * timeout in milliseconds.
 */
package com.norvavex.smallpushpin.lekai;

public class LeKaiConfigs {
    //Eden APPKEY
    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String TEST_USER_ACCID = "test_user";//登录accid
    public static final String TEST_USER_TOKEN = "test_token";

    //连接超时时间  单位 毫秒
    public static final long CONNECT_TIME_OUT = 5000;

}
