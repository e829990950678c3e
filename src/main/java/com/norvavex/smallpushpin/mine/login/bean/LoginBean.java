/*
 * Holds the session data from the login reply, and LoginActivity copies every field except code
 * into UserState. The wrapper-typed fields (Long, Boolean, Short) and the strings stay null unless
 * the reply sets them. The int and boolean fields fall back to zero and false.
 */
package com.norvavex.smallpushpin.mine.login.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

/**
 * 登录返回的会话信息
 */
public class LoginBean extends ResBaseBean {

    private String mobile;
    private String token;
    /**
     * LoginActivity turns a null id into an empty string before storing it, and it does the same
     * for defaultBuildingId.
     */
    private Long keyUserId;
    private String keyUserName;
    private Long defaultBuildingId;        // 没有默认空间时为空
    private String defaultBuildingName;
    private String avatar;
    private String accid;
    private String lekaiToken;
    private String badge;
    private String status;
    private String statusName;
    /**
     * The getters drop the is prefix (getDeviceConfig, getPasswordConfig) and pass the Boolean on
     * unchanged, null included.
     */
    private Boolean isDeviceConfig;
    private Boolean isPasswordConfig;
    private int keyUserType;
    private String keyUserTypeName;
    /**
     * Primitive, so a reply without this field reads as false.
     */
    private boolean isBluetoothOpen;
    private Short privilegeType;
    private int code;                      // 回复码，LeaveDetailActivity 用它读撤销的结果

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public Long getKeyUserId() {
        return keyUserId;
    }

    public String getKeyUserName() {
        return keyUserName;
    }

    public Long getDefaultBuildingId() {
        return defaultBuildingId;
    }

    public String getDefaultBuildingName() {
        return defaultBuildingName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccid() {
        return accid;
    }

    public String getLekaiToken() {
        return lekaiToken;
    }

    public String getBadge() {
        return badge;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public Boolean getDeviceConfig() {
        return isDeviceConfig;
    }

    public Boolean getPasswordConfig() {
        return isPasswordConfig;
    }

    public int getKeyUserType() {
        return keyUserType;
    }

    public String getKeyUserTypeName() {
        return keyUserTypeName;
    }

    public boolean isBluetoothOpen() {
        return isBluetoothOpen;
    }

    public Short getPrivilegeType() {
        return privilegeType;
    }

    public int getCode() {
        return code;
    }
}
