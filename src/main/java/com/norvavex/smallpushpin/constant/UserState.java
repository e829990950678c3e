/*
 * Keeps the signed-in user's account details, tokens, role and door-lock flags in one lazily
 * created process-wide object backed by SharedPreferenceUtils. getInstance() builds that object
 * once and loads every field from its key in UserSpKeys, falling back to defaults such as "" or
 * -1. Most setters, cleanAuthToken() and updateUserState() change memory and then call save(),
 * which rewrites all nineteen keys at once, so storage follows memory field for field. set_us()
 * can replace or null the shared object, and null makes the next getInstance() reload everything
 * from storage.
 */
package com.norvavex.smallpushpin.constant;

import android.util.Log;

import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;

public class UserState {

    /**
     * String fields start as "" so an instance holds no null strings before getInstance()
     * overwrites them with stored values.
     */
    private String phone = "";
    private String token = "";
    private String userId = "";
    private String userName = "";
    private String defaultBuildingId = "";
    private String defaultBuildingName = "";
    private String avatar = "";
    private String accid = "";
    private String lekaiToken = "";
    private String badge = "";
    private String status = "";
    private String statusName = "";
    private Boolean isDeviceConfig;             // 已经门锁开门加密配置
    /**
     * The chained assignment also sets isDeviceConfig, so both flags start as false rather than
     * null, which save() needs because it unboxes them with booleanValue().
     */
    private Boolean isPasswordConfig = isDeviceConfig = false;            // 是否设置了平台密码
    private int keyUserType = -1;            // 用户类型 -1 未登陆 0 非业主 1 业主     保存，退出登陆清空
    /**
     * No initializer, so this stays null until getInstance() loads it with a default of "".
     */
    private String keyUserTypeName;          // 用户类型名称,如果业主下有多个空间，显示只有一个：业主；多个：校区业主  保存，退出登陆清空
    private boolean isBluetoothOpen = false;  //手机蓝牙是是否打开    保存，退出登陆清空
    private String leaveId = "";    //门禁ID
    /**
     * The int constant -1 is boxed to Short because it fits the short range; -1 is also the value
     * cleanAuthToken() resets to.
     */
    private Short privilegeType = -1;    //1:负责人    2:工作人员     保存，退出登陆清空

    public Short getPrivilegeType() {
        return privilegeType;
    }

    /**
     * Unlike most setters this does not call save(), so the new value reaches storage only when a
     * later save() runs from another setter, cleanAuthToken() or updateUserState().
     */
    public void setPrivilegeType(Short privilegeType) {
        this.privilegeType = privilegeType;
    }

    public boolean isBluetoothOpen() {
        return isBluetoothOpen;
    }

    public void setBluetoothOpen(boolean bluetoothOpen) {
        isBluetoothOpen = bluetoothOpen;
        // Logs every change before the whole state is written out.
        Log.i("awgwag", "setBluetoothOpen:/// " + isBluetoothOpen);
        save();
    }

    public int getKeyUserType() {
        return keyUserType;
    }

    /**
     * Any int is accepted and stored; nothing here checks it against the -1, 0 and 1 values named
     * on the field.
     */
    public void setKeyUserType(int keyUserType) {
        this.keyUserType = keyUserType;
        save();
    }

    public String getKeyUserTypeName() {
        return keyUserTypeName;
    }

    public void setKeyUserTypeName(String keyUserTypeName) {
        this.keyUserTypeName = keyUserTypeName;
        save();
    }

    public Boolean getDeviceConfig() {
        return isDeviceConfig;
    }

    /**
     * A null argument is stored as is, and the next save() then throws on booleanValue(); save()
     * catches that and returns false, and keys after the isDeviceConfig entry are not written on
     * that call.
     */
    public void setDeviceConfig(Boolean deviceConfig) {
        isDeviceConfig = deviceConfig;
        save();
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like the other saving setters, one call here rewrites all nineteen keys, not just the phone
     * number.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        save();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        save();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        save();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        save();
    }

    public String getDefaultBuildingId() {
        return defaultBuildingId;
    }

    public void setDefaultBuildingId(String defaultBuildingId) {
        this.defaultBuildingId = defaultBuildingId;
        save();
    }

    public String getLeaveId() {
        return leaveId;
    }

    /**
     * Does not call save(); the value is persisted only when some other method triggers save().
     */
    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getDefaultBuildingName() {
        return defaultBuildingName;
    }

    public void setDefaultBuildingName(String defaultBuildingName) {
        this.defaultBuildingName = defaultBuildingName;
        save();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        save();
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
        save();
    }

    public String getLekaiToken() {
        return lekaiToken;
    }

    public void setLekaiToken(String lekaiToken) {
        this.lekaiToken = lekaiToken;
        save();
    }


    /**
     * The shared instance; it is null until getInstance() or set_us() assigns it.
     */
    private static UserState _us;

    /**
     * Returns the field directly without loading, so it can be null if getInstance() has not run
     * yet.
     */
    public static UserState get_us() {
        return _us;
    }

    /**
     * Replaces the shared instance outright; passing null makes the next getInstance() create a
     * new object and reload it from storage.
     */
    public static void set_us(UserState _us) {
        UserState._us = _us;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
        save();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        save();
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
        save();
    }

    public Boolean getPasswordConfig() {
        return isPasswordConfig;
    }

    /**
     * As with setDeviceConfig(), a null here makes the next save() fail on unboxing and return
     * false.
     */
    public void setPasswordConfig(Boolean passwordConfig) {
        isPasswordConfig = passwordConfig;
        save();
    }

    /**
     * Private, so new instances come only from getInstance() after the shared field is null.
     */
    private UserState() {
    }

    /**
     * Creates and loads the instance only when the shared field is null; later calls return the
     * same object without rereading storage, so values written to those keys by other code are not
     * seen here.
     */
    public static UserState getInstance() {
        if (_us == null) {
            _us = new UserState();

            /* 账号信息 */
            _us.phone = SharedPreferenceUtils.get(UserSpKeys.SP_mobile, "");
            _us.token = SharedPreferenceUtils.get(UserSpKeys.SP_token, "");
            _us.userId = SharedPreferenceUtils.get(UserSpKeys.SP_userId, "");
            _us.userName = SharedPreferenceUtils.get(UserSpKeys.SP_userName, "");
            _us.defaultBuildingId = SharedPreferenceUtils.get(UserSpKeys.SP_defaultBuildingId, "");
            _us.defaultBuildingName = SharedPreferenceUtils.get(UserSpKeys.SP_defaultBuildingName, "");
            _us.avatar = SharedPreferenceUtils.get(UserSpKeys.SP_avatar, "");
            _us.accid = SharedPreferenceUtils.get(UserSpKeys.SP_accid, "");
            // The "0" default applies only when the key is absent; after cleanAuthToken() stores
            // "", a reload yields "" instead.
            _us.lekaiToken = SharedPreferenceUtils.get(UserSpKeys.SP_lekaiToken, "0");
            _us.badge = SharedPreferenceUtils.get(UserSpKeys.SP_badge, "");
            _us.status = SharedPreferenceUtils.get(UserSpKeys.SP_status, "");
            _us.statusName = SharedPreferenceUtils.get(UserSpKeys.SP_statusName, "");
            // Boolean values come back as primitives and are boxed into the Boolean fields, so
            // loading never leaves these null.
            _us.isDeviceConfig = SharedPreferenceUtils.get(UserSpKeys.SP_isDeviceConfig, false);
            _us.isPasswordConfig = SharedPreferenceUtils.get(UserSpKeys.SP_isPasswordConfig, false);
            _us.keyUserType = SharedPreferenceUtils.get(UserSpKeys.SP_keyUserType, -1);
            _us.keyUserTypeName = SharedPreferenceUtils.get(UserSpKeys.SP_keyUserTypeName, "");
            _us.isBluetoothOpen = SharedPreferenceUtils.get(UserSpKeys.SP_isBluetoothOpen, false);
            _us.leaveId = SharedPreferenceUtils.get(UserSpKeys.SP_leaveId, "");
            // Read as an int with default -1 and narrowed to short; for example, a stored 2
            // becomes Short 2, while a stored 40000 would wrap to -25536.
            _us.privilegeType = Integer.valueOf(SharedPreferenceUtils.get(UserSpKeys.SP_privilegeType, -1)).shortValue();

        }
        return _us;
    }

    /**
     * Writes every field under its key on each call and returns true; any exception is caught and
     * reported as false, and every caller shown ignores that result.
     */
    private boolean save() {
        try {
            /* 账号信息 */
            SharedPreferenceUtils.put(UserSpKeys.SP_mobile, phone);
            SharedPreferenceUtils.put(UserSpKeys.SP_token, token);
            SharedPreferenceUtils.put(UserSpKeys.SP_userId, userId);
            SharedPreferenceUtils.put(UserSpKeys.SP_userName, userName);
            SharedPreferenceUtils.put(UserSpKeys.SP_defaultBuildingId, defaultBuildingId);
            SharedPreferenceUtils.put(UserSpKeys.SP_defaultBuildingName, defaultBuildingName);
            SharedPreferenceUtils.put(UserSpKeys.SP_avatar, avatar);
            SharedPreferenceUtils.put(UserSpKeys.SP_accid, accid);
            SharedPreferenceUtils.put(UserSpKeys.SP_lekaiToken, lekaiToken);
            SharedPreferenceUtils.put(UserSpKeys.SP_badge, badge);
            SharedPreferenceUtils.put(UserSpKeys.SP_status, status);
            SharedPreferenceUtils.put(UserSpKeys.SP_statusName, statusName);
            // Unboxing here throws if the field was set to null, which lands in the catch below.
            SharedPreferenceUtils.put(UserSpKeys.SP_isDeviceConfig, isDeviceConfig.booleanValue());
            SharedPreferenceUtils.put(UserSpKeys.SP_isPasswordConfig, isPasswordConfig.booleanValue());
            SharedPreferenceUtils.put(UserSpKeys.SP_keyUserType, keyUserType);
            SharedPreferenceUtils.put(UserSpKeys.SP_keyUserTypeName, keyUserTypeName);
            SharedPreferenceUtils.put(UserSpKeys.SP_isBluetoothOpen, isBluetoothOpen);
            SharedPreferenceUtils.put(UserSpKeys.SP_leaveId, leaveId);
            // Only the short value is passed; the read path above accepts it back as an int.
            SharedPreferenceUtils.put(UserSpKeys.SP_privilegeType, privilegeType.shortValue());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Storage key names; changing one of these values leaves data saved under the old name unread,
     * so getInstance() falls back to the default for that field.
     */
    public interface UserSpKeys {


        /* 账号信息 */
        String SP_mobile = "mobile";
        String SP_token = "token";
        String SP_userId = "userId";
        String SP_userName = "userName";
        String SP_defaultBuildingId = "defaultBuildingId";
        String SP_defaultBuildingName = "defaultBuildingName";
        String SP_avatar = "avatar";
        String SP_accid = "accid";
        String SP_lekaiToken = "lekaiToken";
        String SP_badge = "badge";
        String SP_status = "status";
        String SP_statusName = "statusName";
        String SP_isDeviceConfig = "isDeviceConfig";
        String SP_isPasswordConfig = "isPasswordConfig";
        String SP_keyUserType = "keyUserType";
        String SP_keyUserTypeName = "keyUserTypeName";
        String SP_isBluetoothOpen = "isBluetoothOpen";
        String SP_leaveId = "leaveId";
        String SP_privilegeType = "privilegeType";

    }

    /**
     * 清空认证信息
     */
    public void cleanAuthToken() {
        // Resets every field to its logged-out value before a single save(), so the stored state
        // matches an empty session.
        phone = "";
        token = "";
        userId = "";
        userName = "";
        defaultBuildingId = "";
        defaultBuildingName = "";
        avatar = "";
        accid = "";
        // Clears to "" rather than the "0" load default, so after logout the stored token is "".
        lekaiToken = "";
        badge = "";
        status = "";
        statusName = "";
        // Chained assignment sets both flags to false; they are never left null here.
        isDeviceConfig = isPasswordConfig = false;
        keyUserType = -1;
        keyUserTypeName = "";
        isBluetoothOpen = false;
        leaveId = "";
        privilegeType = -1;
        save();
    }

    /**
     * 更新用户信息
     *
     * @param phone                  手机号码
     * @param token                  用户唯一标识
     * @param userId                 用户ID
     * @param defaultBuildingId      选中的空间Id
     * @param defaultBuildingName    选中的空间名称
     * @param avatar                 头像
     * @param accid                  网易token
     * @param lekaiToken             乐凯token
     * @param status                 状态
     * @param statusName             状态名称
     * @param isDeviceConfig         已配置门锁加密参数
     * @param isPasswordConfig       已配置门锁密码
     * @param keyUserType            用户类型  --- 0 非业主 1 业主
     * @param keyUserTypeName        用户类型名称  --- 0 非业主 1 业主
     * @param isBluetoothOpen        用户手机蓝牙是否打开
     * @param leaveId                门禁ID
     * @param privilegeType          用户在空间下的权限 --- 1:负责人    2:工作人员
     */
    public void updateUserState(String phone, String token, String userId, String userName, String defaultBuildingId,
                                String defaultBuildingName, String avatar, String accid, String lekaiToken, String badge,
                                String status, String statusName, Boolean isDeviceConfig, Boolean isPasswordConfig,
                                int keyUserType, String keyUserTypeName, boolean isBluetoothOpen, String leaveId,
                                Short privilegeType) {
        /* 存储登录信息 */
        this.phone = phone;
        // Every field is overwritten with the argument as given, including nulls; nothing here
        // keeps the old value for a null argument.
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.defaultBuildingId = defaultBuildingId;
        this.defaultBuildingName = defaultBuildingName;
        this.avatar = avatar;
        this.accid = accid;
        this.lekaiToken = lekaiToken;
        this.badge = badge;
        this.status = status;
        this.statusName = statusName;
        // A null for either Boolean makes the save() below fail on unboxing and return false.
        this.isDeviceConfig = isDeviceConfig;
        this.isPasswordConfig = isPasswordConfig;
        this.keyUserType = keyUserType;
        this.keyUserTypeName = keyUserTypeName;
        this.isBluetoothOpen = isBluetoothOpen;
        this.leaveId = leaveId;
        this.privilegeType = privilegeType;
        // All nineteen assignments are done first and written with one save(), instead of one full
        // rewrite per field as the setters do.
        save();
    }
}
