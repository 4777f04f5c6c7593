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
	LimitsViewModelBuilder id(long p0);

	LimitsViewModelBuilder id(long p0, long p1);

	LimitsViewModelBuilder id(CharSequence p0);

	LimitsViewModelBuilder id(CharSequence p0, long p1);

	LimitsViewModelBuilder id(CharSequence p0, CharSequence... p1);

	LimitsViewModelBuilder id(Number... p0);

	/**
	 * Sets the packages to show; the model that follows controls rebinding.
	 */
	LimitsViewModelBuilder limits(List<LimitPackageType> p0);

	/**
	 * Marks which of the listed packages is shown as selected.
	 */
	LimitsViewModelBuilder selectedPackage(LimitPackageType p0);

	/**
	 * Passed through to each package item so a tap reports the chosen package.
	 */
	LimitsViewModelBuilder onLimitPackageSelectedListener(LimitPackageView.OnLimitPackageSelectedListener p0);

	LimitsViewModelBuilder onBind(OnModelBoundListener<LimitsViewModel_, LimitsView> p0);

	LimitsViewModelBuilder onUnbind(OnModelUnboundListener<LimitsViewModel_, LimitsView> p0);

	LimitsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LimitsViewModel_, LimitsView> p0);

	LimitsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LimitsViewModel_, LimitsView> p0);

	/**
	 * Returning the builder lets span overrides chain with the other setters.
	 */
	LimitsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
