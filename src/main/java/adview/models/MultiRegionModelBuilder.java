package adview.models;

import androidx.annotation.Nullable;

/**
 * A builder interface to generate {@link MultiRegionModel} object.
 */
public interface MultiRegionModelBuilder {
    /**
     * Sets the model id from the given key.
     *
     * @param key string used to generate the id
     * @return this builder for chaining calls
     */
    MultiRegionModelBuilder idSelf(@Nullable CharSequence key);

    /**
     * Takes an int resource id, stored through setMultiregionTitleResValue.
     */
    MultiRegionModelBuilder setMultiregionTitleRes(int multiregionTitleRes);
}
