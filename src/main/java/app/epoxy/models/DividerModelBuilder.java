package app.epoxy.models;

import androidx.annotation.Nullable;

/**
 * A builder interface to ease constructing models in a chain.
 */
public interface DividerModelBuilder {
    /**
     * Sets the divider model id from text; a null id is accepted.
     */
    DividerModelBuilder idText(@Nullable CharSequence id);
}
