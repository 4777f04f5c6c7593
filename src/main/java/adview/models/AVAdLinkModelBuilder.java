package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link AVAdLinkModel} object.
 */
public interface AVAdLinkModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    AVAdLinkModelBuilder idSelf(@Nullable CharSequence key);
    /**
     * @param url Default value is {@code null}.
     */
    public abstract AVAdLinkModelBuilder setUrl(@NonNull String url);
        }
