/*
 * Pairs an error code with a fixed human-readable description for error tracking events. The
 * constructor looks up the description from the code, so callers supply only the code. Only the
 * six code constants listed here are accepted.
 */
package com.fenlelia.trust.feedback.input.tracking.events.common;

import com.google.gson.annotations.SerializedName;

public class ErrorCause {

    // Common "code - description" values
    @SuppressWarnings("WeakerAccess")
    public static final String CODE_TIMEOUT = "TIMEOUT";
    @SuppressWarnings("WeakerAccess")
    public static final String DESC_TIMEOUT = "Request timeout";
    public static final String CODE_NO_INTERNET = "NO_INTERNET";
    public static final String DESC_NO_INTERNET = "Missing internet connection";
    /**
     * HTTP codes are kept as strings, so callers pass "500" or "400" rather than a number.
     */
    public static final String CODE_500 = "500";
    public static final String DESC_500 = "HTTP Internal Server Error";
    public static final String CODE_400 = "400";
    public static final String DESC_400 = "HTTP Bad Request";
    public static final String CODE_UNKNOWN = "UNKNOWN";
    public static final String DESC_UNKNOWN = "Something wrong has happened";
    public static final String CODE_EXPIRED = "EXPIRED";
    public static final String DESC_EXPIRED = "The feedback has expired";

    @SuppressWarnings("WeakerAccess")
    @SerializedName("code")
    public String code;

    @SuppressWarnings("WeakerAccess")
    @SerializedName("description")
    public String description;


    /**
     * For example, new ErrorCause("500") sets the description to "HTTP Internal Server Error".
     */
    public ErrorCause(final String code) {
        this.code = code;
        // A switch on a String throws NullPointerException when code is null, before any
        // description is set.
        switch (code) {
            case CODE_TIMEOUT:
                this.description = DESC_TIMEOUT;
                break;
            case CODE_500:
                this.description = DESC_500;
                break;
            case CODE_400:
                this.description = DESC_400;
                break;
            case CODE_NO_INTERNET:
                this.description = DESC_NO_INTERNET;
                break;
            case CODE_UNKNOWN:
                this.description = DESC_UNKNOWN;
                break;
            case CODE_EXPIRED:
                this.description = DESC_EXPIRED;
                break;
            // Any other code fails here instead of producing an event with no description,
            // including a differently cased one such as "timeout".
            default:
                throw new IllegalArgumentException("Unknown code: " + code);
        }
    }
}
