/*
 * Chainable setters for the error item's listener and id, each returning the builder.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SearchErrorModelBuilder {


    SearchErrorModelBuilder setListener(@NonNull ErrorModel.ErrorListener listener);


    SearchErrorModelBuilder idChained(@Nullable CharSequence id);

}
