package app.settings.generalinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem;

/**
 * Chainable setters; each returns the builder for the next call.
 */
public interface GeneralInfoModelBuilder {
  GeneralInfoModelBuilder setInfoItem(@NonNull GeneralInfoModel.WorkingDayListener infoItem);

  GeneralInfoModelBuilder setId(@Nullable CharSequence id);

  GeneralInfoModelBuilder setDetailItem(@NonNull GeneralInfoItem.WorkingDayItem detailItem);
}
