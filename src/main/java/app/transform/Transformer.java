/*
 * Abstract transform from one phone-number string to another. identity() builds a new
 * IdentityTransformer on each call, and that subclass returns its input unchanged.
 */
package app.transform;

import androidx.annotation.NonNull;

public abstract class Transformer {

    public abstract @NonNull
    String transform(@NonNull String phoneNumber);

    public static @NonNull Transformer identity() {
        return new IdentityTransformer();
    }

    public static class IdentityTransformer extends Transformer {

        @Override
        public @NonNull
        String transform(@NonNull String phoneNumber) {
            // Returns the same String reference it was given, not a copy.
            return phoneNumber;
        }

    }

}
