package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Fluent setters for the radio filter model; each returns the builder so the calls can be chained.
 */
public interface FilterRadioModelBuilder {
    /**
     * Sets filter item entity.
     *
     * @param entity contains data to fill model.
     */
    FilterRadioModelBuilder filterItem(@NonNull FilterItem.Guests entity);

    /**
     * Sets the listener.
     *
     * @param listener the listener.
     */
    FilterRadioModelBuilder listener(@NonNull FilterRadioBaseModel.Listener listener);

    /**
     * Sets model unique id.
     *
     * @param id the unique id.
     */
    FilterRadioModelBuilder idWithSequence(@Nullable CharSequence id);
}
