/*
 * Declares a client whose getInstance takes a Context and whose requestOutcome takes an
 * OutcomeRequest, an Executor and an OutcomeReceiver; the constructor and both methods throw
 * RuntimeException on every call.
 */
package outcome;

import android.content.Context;
import android.os.OutcomeReceiver;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class OutcomeClient {

    public OutcomeClient() {
        throw new RuntimeException("Stub!");
    }

    @NonNull
    public static OutcomeClient getInstance(@NonNull final Context context) {
        throw new RuntimeException("Stub!");
    }

    @NonNull
    public void requestOutcome(@NonNull final OutcomeRequest request, @NonNull final Executor executor, @NonNull final OutcomeReceiver outcomeReceiver) {
        throw new RuntimeException("Stub!");
    }

}
