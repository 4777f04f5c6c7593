/*
 * Builds a SelfEmployedInfoViewModel2 from a single analytics tracker, which is resolved only when
 * get() is called, not when the factory is created.
 */
package by.zalrezo.solranor.ui.adinsertion;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for SelfEmployedInfoViewModel2; with no scoping here, each get() returns a separate
 * instance.
 */
public final class DraftVMModule implements Factory<SelfEmployedInfoViewModel2>{
	public final Provider<AnalyticsTracker> analyticsTracker;

	public DraftVMModule(Provider<AnalyticsTracker> analyticsTracker) {
		this.analyticsTracker = analyticsTracker;
	}

	public static DraftVMModule create(Provider<AnalyticsTracker> analyticsTracker) {
		return new DraftVMModule(analyticsTracker);
	}

	/**
	 * Takes a ready tracker and skips the provider, for callers that already hold one.
	 */
	public static SelfEmployedInfoViewModel2 newInstance(AnalyticsTracker analyticsTracker) {
		return new SelfEmployedInfoViewModel2(analyticsTracker);
	}

	@Override
	public SelfEmployedInfoViewModel2 get() {
		return newInstance(analyticsTracker.get());
	}
}
