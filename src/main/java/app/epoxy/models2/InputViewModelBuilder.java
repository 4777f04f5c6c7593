/*
 * Chaining contract implemented by InputViewModel: a non-null input item, a non-null listener and
 * a CharSequence identifier, each returning the builder.
 */
package app.epoxy.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.InputModel.InputListener2;

import by.zalrezo.settings.ui.base.data.InputItem;

public interface InputViewModelBuilder {
    InputViewModelBuilder item(@NonNull InputItem inputItem);

    InputViewModelBuilder listener(@NonNull InputListener2 inputListener2);

    InputViewModelBuilder setIdentifier(@Nullable CharSequence key);
}
