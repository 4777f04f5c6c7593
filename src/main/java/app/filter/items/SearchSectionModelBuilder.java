/*
 * Chainable builder for a section item: setListener takes TitleModel.Data, and idChained sets the
 * id.
 */
package app.filter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SearchSectionModelBuilder {


    SearchSectionModelBuilder setListener(@NonNull TitleModel.Data data);


    SearchSectionModelBuilder idChained(@Nullable CharSequence id);

}
