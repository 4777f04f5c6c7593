package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A builder interface for the string list model.
 */
public interface StringListModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    StringListModelBuilder idSelf(@Nullable CharSequence key);

    /**
     * Sets the list of tag strings, which must not be null.
     */
    StringListModelBuilder setTags(@NonNull List<String> tags);
}
