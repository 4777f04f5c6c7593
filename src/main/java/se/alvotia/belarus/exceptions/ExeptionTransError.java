/*
 * Checked exception for transaction errors whose getMessage always reports the TRANS_ERROR
 * constant name, ignoring any message given to a constructor.
 */
package se.alvotia.belarus.exceptions;

import se.alvotia.belarus.models.enums.ResponseSatusType;

public class ExeptionTransError extends Exception {
    public ExeptionTransError() {
    }

    public ExeptionTransError(String message, Throwable cause) {
        super(message, cause);
    }

    public ExeptionTransError(String message) {
        super(message);
    }

    public ExeptionTransError(Throwable cause) {
        super(cause);
    }

    /**
     * Throwable's toString goes through this override too.
     */
    @Override
    public String getMessage() {
        return ResponseSatusType.TRANS_ERROR.name();
    }
}
