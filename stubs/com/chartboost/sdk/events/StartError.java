// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.events;

public class StartError {
    public enum Code {
        INTERNAL(0), NO_AD_FOUND(1), NETWORK_FAILURE(2), SESSION_NOT_STARTED(3);

        private final int errorCode;

        Code(int errorCode) { this.errorCode = errorCode; }

        public int getErrorCode() { return errorCode; }
    }

    private final Code code;
    private final Exception exception;

    public StartError(Code code, Exception exception) { this.code = code; this.exception = exception; }

    /** The error code. */
    public Code a() { return code; }

    /** The exception behind the error, if any. */
    public Exception b() { return exception; }

    @Override public String toString() { return "StartError(" + code + ")"; }
}
