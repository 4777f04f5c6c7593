package app.epoxy;

import androidx.annotation.Nullable;

/**
 * Builder interface for NewMessageDividerModel_.
 *
 */
public interface DividerModelBuilder {

    /**
     * @param id The value for id in the IDs hierarchy
    @return this builder for chaining.
    @see com.airbnb.epoxy.EpoxyModel#id(CharSequence)
     */
    DividerModelBuilder setId(@Nullable CharSequence id);

}
