/*
 * Chained setters for a text settings row model: its text item and its id.
 */
package app.settings.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.appsettings.data.SettingsItem;

public interface TextModelBuilder {
    TextModelBuilder item(@NonNull SettingsItem.TextItem item);

    TextModelBuilder id(@Nullable CharSequence id);
}
