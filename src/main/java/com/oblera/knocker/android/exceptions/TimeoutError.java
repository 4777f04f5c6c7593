/*
 * Checked IOException that signals a timeout and can optionally wrap the underlying cause.
 */
package com.oblera.knocker.android.exceptions;

import java.io.IOException;

public class TimeoutError extends IOException {

    private static final long serialVersionUID = -6469766654369165864L;

    public TimeoutError() {
    }

    public TimeoutError(Throwable throwable) {
        super(throwable);
    }
}
