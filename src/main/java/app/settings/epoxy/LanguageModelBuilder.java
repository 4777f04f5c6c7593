package app.settings.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.appsettings.data.SettingsItem;

/**
 * Builder for the language settings row model.
 */
public interface LanguageModelBuilder {

    /**
     * Each setter returns the builder for chaining. The language and listener must be non-null.
     */
    LanguageModelBuilder language(@NonNull SettingsItem.LanguageItem language);

    /**
     * Sets the model id from the given char sequence.
     */
    LanguageModelBuilder id(@Nullable CharSequence id);

    LanguageModelBuilder clickListener(@NonNull LanguageItemModel.LanguageSelectListener listener);
}
