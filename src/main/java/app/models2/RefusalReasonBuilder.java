package app.models2;

import androidx.annotation.Nullable;

/**
 * Chained setters for a refusal reason model; both strings may be null.
 */
public interface RefusalReasonBuilder {
    RefusalReasonBuilder idFromSequence(@Nullable CharSequence key);

    RefusalReasonBuilder setRefusalReasonText(@Nullable String text);

    RefusalReasonBuilder setRefusalReasonTitle(@Nullable String title);
}
