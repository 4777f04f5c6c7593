/*
 * Chaining interface for these footer models, exposing a key-based id and the non-null listener
 * setter.
 */
package app.epoxy.models3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FooterErrorViewModelBuilder {
    FooterErrorViewModelBuilder idByKey(@Nullable CharSequence key);

    FooterErrorViewModelBuilder setListener(@NonNull FooterErrorViewModelBase.OnMutationListener listener);
}
