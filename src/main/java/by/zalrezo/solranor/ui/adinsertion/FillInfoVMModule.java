/*
 * Creates a new FillSelfEmployedInfoViewModel on each get(), asking the tracker provider for a
 * value at that moment. newInstance performs the same construction for a tracker the caller
 * already holds.
 */
package by.zalrezo.solranor.ui.adinsertion;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FillInfoVMModule implements Factory<FillSelfEmployedInfoViewModel> {
	public final Provider<AnalyticsTracker> analyticsTracker;

	public FillInfoVMModule(Provider<AnalyticsTracker> analyticsTracker) {
		this.analyticsTracker = analyticsTracker;
	}

	public static FillInfoVMModule create(Provider<AnalyticsTracker> analyticsTracker) {
		return new FillInfoVMModule(analyticsTracker);
	}

	public static FillSelfEmployedInfoViewModel newInstance(AnalyticsTracker analyticsTracker) {
		return new FillSelfEmployedInfoViewModel(analyticsTracker);
	}

	@Override
	public FillSelfEmployedInfoViewModel get() {
		return newInstance(analyticsTracker.get());
	}
}
