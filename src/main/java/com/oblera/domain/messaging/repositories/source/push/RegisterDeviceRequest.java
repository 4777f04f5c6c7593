/*
 * Carries the device type and token sent in a registration body, plus the user id, which is kept
 * out of the JSON.
 */
package com.oblera.domain.messaging.repositories.source.push;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceRequest {

    @SerializedName("deviceType")
    private final String deviceType;
    @SerializedName("deviceToken")
    private final String deviceToken;
    /**
     * Marked transient so Gson skips it; it reaches the server only through the URL path.
     */
    private final transient String userId;

    public RegisterDeviceRequest(String userId, String deviceType, String deviceToken) {
        this.userId = userId;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
    }

    public static RegisterDeviceRequest create(String userId, String deviceType, String deviceToken) {
        return new RegisterDeviceRequest(userId, deviceType, deviceToken);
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
