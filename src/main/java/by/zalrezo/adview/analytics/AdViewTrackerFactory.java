package by.zalrezo.adview.analytics;

import analytics.AnalyticsTracker;
import by.zalrezo.analytics.mindbox.MindboxTracker;
import app.analytics12.EventTracker;
import analytics.firebase.AnalyticsLogger;
import app.analytics.ScreenLoadTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdViewTrackerFactory implements Factory<AdViewTracker> {
  public final Provider<EventTracker> eventTracker;

  public final Provider<AnalyticsLogger> analyticsLogger;

  public final Provider<MindboxTracker> mindboxSource;

  public final Provider<ScreenLoadTracker> screenLoadTracker;

  /**
   * app.analytics5.AnalyticsLogger is written fully qualified because the imported
   * analytics.firebase.AnalyticsLogger has the same simple name; importing both would not compile.
   */
  public final Provider<app.analytics5.AnalyticsLogger> eventLogger;

  public final Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Only stores the providers, with no null checks and no calls to them, so a null provider fails
   * with a NullPointerException at the first get() rather than here.
   */
  public AdViewTrackerFactory(Provider<EventTracker> eventTracker,
      Provider<AnalyticsLogger> analyticsLogger, Provider<MindboxTracker> mindboxSource,
      Provider<ScreenLoadTracker> screenLoadTracker, Provider<app.analytics5.AnalyticsLogger> eventLogger,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.eventTracker = eventTracker;
    this.analyticsLogger = analyticsLogger;
    this.mindboxSource = mindboxSource;
    this.screenLoadTracker = screenLoadTracker;
    this.eventLogger = eventLogger;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order; if one
   * throws, the later ones are not called and no tracker is built. Each call returns a new
   * AdViewTracker, while whether its six dependencies are shared with earlier trackers depends on
   * the providers.
   */
  @Override
  public AdViewTracker get() {
    return newInstance(eventTracker.get(), analyticsLogger.get(), mindboxSource.get(), screenLoadTracker.get(), eventLogger.get(), analyticsTracker.get());
  }

  public static AdViewTrackerFactory create(Provider<EventTracker> eventTracker,
      Provider<AnalyticsLogger> analyticsLogger, Provider<MindboxTracker> mindboxSource,
      Provider<ScreenLoadTracker> screenLoadTracker, Provider<app.analytics5.AnalyticsLogger> eventLogger,
      Provider<AnalyticsTracker> analyticsTracker) {
    return new AdViewTrackerFactory(eventTracker, analyticsLogger, mindboxSource, screenLoadTracker, eventLogger, analyticsTracker);
  }

  /**
   * Parameters two and five are both AnalyticsLogger types from different packages, the
   * analytics.firebase one second and the app.analytics5 one fifth, and they reach the
   * AdViewTracker constructor in that same order.
   */
  public static AdViewTracker newInstance(EventTracker eventTracker,
      AnalyticsLogger analyticsLogger, MindboxTracker mindboxSource,
      ScreenLoadTracker screenLoadTracker, app.analytics5.AnalyticsLogger eventLogger,
      AnalyticsTracker analyticsTracker) {
    return new AdViewTracker(eventTracker, analyticsLogger, mindboxSource, screenLoadTracker, eventLogger, analyticsTracker);
  }
}
