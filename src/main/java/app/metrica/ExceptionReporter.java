/*
 * Contract for reporting a message and error, either of which may be null.
 */
package app.metrica;

import androidx.annotation.Nullable;

public interface ExceptionReporter {
    void reportException(@Nullable final String message,
                                @Nullable final Throwable error);
}
