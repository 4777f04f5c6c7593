/*
 * Produces a SelfEmployedInfoViewModel, not the SelfEmployedInfoViewModel2 variant. Each get()
 * resolves the tracker provider and builds a fresh view model through newInstance, which callers
 * that hold a tracker can also call directly.
 */
package by.zalrezo.solranor.ui.adinsertion;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewParamsVMModule implements Factory<SelfEmployedInfoViewModel>{
	public final Provider<AnalyticsTracker> analyticsTracker;

	public NewParamsVMModule(Provider<AnalyticsTracker> analyticsTracker) {
		this.analyticsTracker = analyticsTracker;
	}

	public static NewParamsVMModule create(Provider<AnalyticsTracker> analyticsTracker) {
		return new NewParamsVMModule(analyticsTracker);
	}

	public static SelfEmployedInfoViewModel newInstance(AnalyticsTracker analyticsTracker) {
		return new SelfEmployedInfoViewModel(analyticsTracker);
	}

	@Override
	public SelfEmployedInfoViewModel get() {
		return newInstance(analyticsTracker.get());
	}
}
