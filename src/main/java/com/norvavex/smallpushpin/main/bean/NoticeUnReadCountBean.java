/*
 * Carries an unread-notice count in data, plus session fields and key-user and device settings, on
 * top of whatever ResBaseBean holds. Every member is a plain field with a getter and setter, and
 * nothing is computed or validated.
 */
package com.norvavex.smallpushpin.main.bean;

import com.norvavex.smallpushpin.base.bean.ResBaseBean;

public class NoticeUnReadCountBean extends ResBaseBean {

    /**
     * A primitive int, so a count that was never set reads as 0, the same as zero unread.
     */
    private int data; //未读公告（信息）数量
    private String mobile;
    private String msg;
    private int servertimeX;
    private String token;
    // 设备是否配置
    private boolean isDeviceConfig;

    // 密码是否已经配置
    private boolean isPasswordConfig;

    // 默认楼栋 ID
    private Long defaultBuildingId;

    // 钥匙的用户 ID
    private Long keyUserId;

    // 钥匙的用户名
    private String keyUserName;

    // 钥匙的用户类型名称
    private String keyUserTypeName;

    // 钥匙用户类型
    private Short keyUserType;

    // 蓝牙是否打开
    private boolean isBluetoothOpen = false;

    public Long getDefaultBuildingId() {
        return defaultBuildingId;
    }

    public void setDefaultBuildingId(Long defaultBuildingId) {
        this.defaultBuildingId = defaultBuildingId;
    }

    /**
     * The accessors drop the is prefix, so the bean property is named deviceConfig while the field
     * is isDeviceConfig; mapping by field and mapping by accessor therefore see different names.
     * The same holds for passwordConfig and bluetoothOpen.
     */
    public boolean isDeviceConfig() {
        return isDeviceConfig;
    }

    public void setDeviceConfig(boolean deviceConfig) {
        isDeviceConfig = deviceConfig;
    }

    public boolean isPasswordConfig() {
        return isPasswordConfig;
    }

    public void setPasswordConfig(boolean passwordConfig) {
        isPasswordConfig = passwordConfig;
    }

    /**
     * keyUserId and defaultBuildingId are boxed Long and may return null, and unboxing either into
     * a long throws NullPointerException.
     */
    public Long getKeyUserId() {
        return keyUserId;
    }

    public void setKeyUserId(Long keyUserId) {
        this.keyUserId = keyUserId;
    }

    public String getKeyUserName() {
        return keyUserName;
    }

    public void setKeyUserName(String keyUserName) {
        this.keyUserName = keyUserName;
    }

    public String getKeyUserTypeName() {
        return keyUserTypeName;
    }

    public void setKeyUserTypeName(String keyUserTypeName) {
        this.keyUserTypeName = keyUserTypeName;
    }

    /**
     * Starts as false through an explicit initializer, which matches the default for a boolean
     * field.
     */
    public boolean isBluetoothOpen() {
        return isBluetoothOpen;
    }

    public void setBluetoothOpen(boolean bluetoothOpen) {
        isBluetoothOpen = bluetoothOpen;
    }

    /**
     * A boxed Short, so a caller comparing it with a primitive must handle null first.
     */
    public Short getKeyUserType() {
        return keyUserType;
    }

    public void setKeyUserType(Short keyUserType) {
        this.keyUserType = keyUserType;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getServertimeX() {
        return servertimeX;
    }

    public void setServertimeX(int servertimeX) {
        this.servertimeX = servertimeX;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
