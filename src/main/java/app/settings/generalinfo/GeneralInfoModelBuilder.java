/*
 * Chained setters for the general-info working-day Epoxy model: each call sets its listener, id or
 * WorkingDay item and returns the builder.
 */
package app.settings.generalinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem;

public interface GeneralInfoModelBuilder {
  GeneralInfoModelBuilder listener(@NonNull WorkingDayModel.WorkingDayListener listener);

  GeneralInfoModelBuilder id(@Nullable CharSequence id);

  GeneralInfoModelBuilder item(@NonNull GeneralInfoItem.WorkingDay item);
}
