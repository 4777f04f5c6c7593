/*
 * Checked exception that carries a message and an optional cause, and skips capturing a stack
 * trace.
 */
package com.oblera.android.houstonsdk;

public class HoustonException extends Exception {

    public HoustonException(String detailMessage) {
        super(detailMessage);
    }

    public HoustonException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Returning this unfilled leaves printed traces with only message and cause.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        //No stack trace for this exception
        return this;
    }

}
