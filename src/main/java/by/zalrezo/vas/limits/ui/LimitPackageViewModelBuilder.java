/*
 * Fluent setter contract for the limit-package Epoxy model, where each call returns the builder so
 * a controller can chain its configuration before adding the model.
 */
package by.zalrezo.vas.limits.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType;

public interface LimitPackageViewModelBuilder {
  LimitPackageViewModelBuilder setPadding(int padding);

  LimitPackageViewModelBuilder setChecked(boolean checked);

  LimitPackageViewModelBuilder stringId(@Nullable CharSequence id);

  /**
   * Required: the model refuses to be added until this has been called with a non-null package.
   */
  LimitPackageViewModelBuilder setLimitPackage(@NonNull LimitPackageType limitPackage);

  LimitPackageViewModelBuilder setLimitBackgroundColor(@Nullable Integer bgColor);

  LimitPackageViewModelBuilder setOnLimitPackageSelectedListener(@Nullable
      LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener);
}
