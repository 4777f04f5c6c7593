package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link ComplainModel} object.
 */
public interface ComplainModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    ComplainModelBuilder idSelf(@Nullable CharSequence key);
    /**
     * @param listener Default value is {@code null}.
     */
    public abstract ComplainModelBuilder setListener(@NonNull ComplainModel2.ComplainListener listener);
        }
