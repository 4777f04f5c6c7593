package com.oblera.shared.events.schema.objects;

import com.oblera.shared.events.util.ModelUtil;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Object of type “Device“: A representation of a device and associated details.
 */
@SuppressWarnings("unused")
public class Device extends SchemaObjectWithType {


    /**
     * The network connectivity state.
     */
    public NetworkConnectivity networkConnectivity;

    /**
     * The remote address.
     */
    public String remoteAddress;

    /**
     * The user agent string.
     */
    public String userAgent;
    /**
     * The accept language header value.
     */
    public String acceptLanguage;
    /**
     * The viewport size of the browser page.
     */
    public String viewportSize;

    /**
     * The device manufacturer.
     */
    public String manufacturer;
    /**
     * The model name.
     */
    public String model;
    /**
     * The product name.
     */
    public String product;
    /**
     * The hardware name.
     */
    public String hardware;

    /** The SDRN of the environment where this device is used. */
    public String environmentId;
    /**
     * The additional ids for the environment where this device is used.
     */
    public List<String> additionalEnvironmentIds;

    /**
     * The OS type.
     */
    public String osType;
    /**
     * The OS version.
     */
    public String osVersion;
    /**
     * The SDK version.
     */
    public String sdkVersion;

    /**
     * Boxed Boolean, so null means unknown and the field can be left out.
     */
    public Boolean cookiesEnabled;

    public Boolean localStorageEnabled;

    /**
     * The screen size.
     */
    public String screenSize;

     /** The supported device types. */
    public enum DeviceType {
        /**
         * Constants with c_2 are written in hyphenated form; the others are written as their
         * names.
         */
        desktop,
        mobile,
        @SerializedName("feature-phone")
        featurePhone,
        tablet,
        @SerializedName("smart-tv")
        smartTv,
        other;
    }
    /** The type of this device. see {@link DeviceType} */
    public DeviceType deviceType;
    /** The operating system release. */
    public String release;

    /**
     * The JWE ids.
     */
    public String jweIds;

    /**
     * Instantiates a new Device.
     *
     * @param environment the application environment where this device is installed in.
     */
    public Device(String environment) {
        // A null environment is allowed by the check, which can give the text "…environment:null".
        // An input that is already an SDRN or URN is refused, so the prefix is never doubled.
        environmentId = "sdrn:oblera:environment:" + ModelUtil.checkNotSdrnUrnAllowNull(environment, "environmentId");
    }
}
