package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.data.AdViewItem;

/**
 * A builder interface for the ad model.
 */
public interface AdModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    AdModelBuilder idSelf(@Nullable CharSequence key);
    /**
     * @param listener Default value is {@code null}.
     */
    public abstract AdModelBuilder setListener(@NonNull AVBodyModelBase.AVBodyListener listener);

    /**
     * Sets the body data for the ad model, which must not be null.
     */
    public abstract AdModelBuilder setAdData(@NonNull AdViewItem.Body2 adData);
        }
