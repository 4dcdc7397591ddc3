/*
 * Carries a device token as an event object; the token is fixed once built.
 */
package com.torteria.app.event;

public class MessageRegisterEvent {
    private String deviceToken;

    public MessageRegisterEvent(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
