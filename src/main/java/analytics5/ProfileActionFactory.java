/*
 * Supplies AdvertAnalytics objects to Dagger. It holds three providers, and each get() call pulls
 * one value from every provider and passes them to the AdvertAnalytics constructor. Two distinct
 * AnalyticsLogger types are involved: the imported analytics.firebase one and the fully qualified
 * app.analytics5 one. Argument order therefore matters.
 */
package analytics5;

import by.zalrezo.analytics.mindbox.MindboxTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.firebase.AnalyticsLogger;

public final class ProfileActionFactory implements Factory<AdvertAnalytics> {
    public final Provider<app.analytics5.AnalyticsLogger> settingsProvider;
    public final Provider<AnalyticsLogger> configProvider;
    public final Provider<MindboxTracker> mindboxProvider;

    public ProfileActionFactory(Provider<AnalyticsLogger> configProvider,
                                Provider<MindboxTracker> mindboxProvider,
                                Provider<app.analytics5.AnalyticsLogger> settingsProvider) {
        this.configProvider = configProvider;
        this.mindboxProvider = mindboxProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProfileActionFactory create(Provider<AnalyticsLogger> configProvider,
                                              Provider<MindboxTracker> mindboxProvider,
                                              Provider<app.analytics5.AnalyticsLogger> settingsProvider) {
        return new ProfileActionFactory(configProvider, mindboxProvider, settingsProvider);
    }

    /**
     * Argument order is the firebase logger, then the tracker, then the app.analytics5 logger. The
     * constructor, create and get all follow this order, and swapping the two logger arguments
     * would not compile because their types differ.
     */
    public static AdvertAnalytics newInstance(AnalyticsLogger configProvider, MindboxTracker mindboxProvider, app.analytics5.AnalyticsLogger settingsProvider) {
        return new AdvertAnalytics(configProvider, mindboxProvider, settingsProvider);
    }

    @Override
    public AdvertAnalytics get() {
        return newInstance(configProvider.get(), mindboxProvider.get(), settingsProvider.get());
    }
}
