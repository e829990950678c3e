/*
 * Result of one unlock attempt, pairing the SDK's result code with the lock MAC without colons.
 * OperationService posts it as the payload of event 10006.
 */
package com.norvavex.smallpushpin.lekai;

public class OperationBean {
    private int code;
    private String device_mac;

    public OperationBean(int code, String device_mac) {
        this.code = code;
        this.device_mac = device_mac;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }
}
