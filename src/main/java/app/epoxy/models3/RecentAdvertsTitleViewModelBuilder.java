/*
 * Chaining interface for these title models, exposing only a key-based id.
 */
package app.epoxy.models3;

import androidx.annotation.Nullable;

public interface RecentAdvertsTitleViewModelBuilder {

    RecentAdvertsTitleViewModelBuilder idByKey(@Nullable CharSequence key);
}
