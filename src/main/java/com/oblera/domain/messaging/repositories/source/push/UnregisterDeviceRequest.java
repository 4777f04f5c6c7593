package com.oblera.domain.messaging.repositories.source.push;

/**
 * The device to unregister from messaging pushes: the user, the device type and the push token,
 * as RegisterDeviceRequest carries them for the registration.
 */
public class UnregisterDeviceRequest {

    private final String userId;
    private final String deviceType;
    private final String deviceToken;

    public UnregisterDeviceRequest(String userId, String deviceType, String deviceToken) {
        this.userId = userId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    public static UnregisterDeviceRequest create(String userId, String deviceType, String deviceToken) {
        return new UnregisterDeviceRequest(userId, deviceType, deviceToken);
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
