/*
 * Creates ZalrezoStatsdClient objects whose only input is an AppInfo. The constructor and create
 * just store the provider, and newInstance builds a client from an AppInfo that is already in
 * hand.
 */
package by.zalrezo.analytics.statsd;

import by.zalrezo.core.common.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every get() creates a new ZalrezoStatsdClient built from the current AppInfo.
 */
public final class ZalrezoStatsdClient_Factory implements Factory<ZalrezoStatsdClient> {
  public final Provider<AppInfo> appInfoProvider;

  public ZalrezoStatsdClient_Factory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ZalrezoStatsdClient get() {
    return newInstance(appInfoProvider.get());
  }

  public static ZalrezoStatsdClient_Factory create(Provider<AppInfo> appInfoProvider) {
    return new ZalrezoStatsdClient_Factory(appInfoProvider);
  }

  /**
   * There is no null check, so a null AppInfo reaches the ZalrezoStatsdClient constructor
   * unchanged.
   */
  public static ZalrezoStatsdClient newInstance(AppInfo appInfo) {
    return new ZalrezoStatsdClient(appInfo);
  }
}
