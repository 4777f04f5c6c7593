/*
 * Dagger factory for SettingsAnalytics. Each get() reads an EventTracker from the provider at that
 * moment and builds a new SettingsAnalytics; newInstance does the same for a caller that already
 * has a tracker.
 */
package app.settings.analytics;

import app.analytics12.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SourceFactory implements Factory<SettingsAnalytics> {
  public final Provider<EventTracker> source;

  public SourceFactory(Provider<EventTracker> source) {
    this.source = source;
  }

  public static SourceFactory create(Provider<EventTracker> source) {
    return new SourceFactory(source);
  }

  public static SettingsAnalytics newInstance(EventTracker source) {
    return new SettingsAnalytics(source);
  }

  @Override
  public SettingsAnalytics get() {
    return newInstance(source.get());
  }
}
