/*
 * Builds an AdInsertionAnalytics rather than a view model from the analytics tracker. get()
 * resolves the provider on every call, so each call yields a new AdInsertionAnalytics wrapping
 * whatever tracker the provider returns.
 */
package by.zalrezo.solranor.ui.adinsertion;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelfEmployedVMModule implements Factory<AdInsertionAnalytics> {
	public final Provider<AnalyticsTracker> analyticsTracker;

	public SelfEmployedVMModule(Provider<AnalyticsTracker> analyticsTracker) {
		this.analyticsTracker = analyticsTracker;
	}

	public static SelfEmployedVMModule create(Provider<AnalyticsTracker> analyticsTracker) {
		return new SelfEmployedVMModule(analyticsTracker);
	}

	public static AdInsertionAnalytics newInstance(AnalyticsTracker analyticsTracker) {
		return new AdInsertionAnalytics(analyticsTracker);
	}

	@Override
	public AdInsertionAnalytics get() {
		return newInstance(analyticsTracker.get());
	}
}
