// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.utils.error;

public class InternalError {
    private final int code;
    private final String message;

    public InternalError(int code, String message) { this.code = code; this.message = message; }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public int getErrorCode() { return code; }
    public String getErrorMessage() { return message; }
}
