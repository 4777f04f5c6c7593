/*
 * Chainable builder for the no-result item, exposing only an id setter.
 */
package app.filter.items;

import androidx.annotation.Nullable;

public interface SearchNoResultModelBuilder {


    SearchNoResultModelBuilder idChained(@Nullable CharSequence id);

}
