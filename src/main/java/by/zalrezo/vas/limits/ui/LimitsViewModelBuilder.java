/*
 * A fluent builder interface for LimitsViewModel_, in which each method returns the builder so
 * that calls can be chained. It sets the row's id in several forms, the list of limit packages,
 * the selected package, the package-selection listener, the bind, unbind and visibility listeners,
 * and a span-size override.
 */
package by.zalrezo.vas.limits.ui;

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Builder interface for {@link LimitsViewModel_}.
 */
public interface LimitsViewModelBuilder {
	LimitsViewModelBuilder id(long id);

	LimitsViewModelBuilder id(long id1, long id2);

	LimitsViewModelBuilder id(CharSequence key);

	LimitsViewModelBuilder id(CharSequence key, long id);

	LimitsViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

	LimitsViewModelBuilder id(Number... ids);

	/**
	 * Takes the whole list of LimitPackageType entries to show. selectedPackage is a separate
	 * value of the same type.
	 */
	LimitsViewModelBuilder limits(List<LimitPackageType> limits);

	LimitsViewModelBuilder selectedPackage(LimitPackageType selectedPackage);

	/**
	 * Uses the selection callback type that LimitPackageView declares, the same type that
	 * LimitPackageViewModel_ passes to each row.
	 */
	LimitsViewModelBuilder onLimitPackageSelectedListener(LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener);

	LimitsViewModelBuilder onBind(OnModelBoundListener<LimitsViewModel_, LimitsView> listener);

	LimitsViewModelBuilder onUnbind(OnModelUnboundListener<LimitsViewModel_, LimitsView> listener);

	LimitsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LimitsViewModel_, LimitsView> listener);

	LimitsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LimitsViewModel_, LimitsView> listener);

	LimitsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
