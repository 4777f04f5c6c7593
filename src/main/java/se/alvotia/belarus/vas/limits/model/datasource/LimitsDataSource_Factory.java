/*
 * Dagger factory for LimitsDataSource, built on a provider of SharedHttpService. Each get() asks
 * the provider for a service and builds a new LimitsDataSource, so this factory keeps no instance
 * between calls. The static create wraps a provider in a factory, and newLimitsDataSource builds
 * directly from a service already in hand.
 */
package se.alvotia.belarus.vas.limits.model.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.alvotia.belarus.http.SharedHttpService;

public final class LimitsDataSource_Factory implements Factory<LimitsDataSource> {
  private final Provider<SharedHttpService> sharedHttpServiceProvider;

  public LimitsDataSource_Factory(Provider<SharedHttpService> sharedHttpServiceProvider) {
    this.sharedHttpServiceProvider = sharedHttpServiceProvider;
  }

  @Override
  public LimitsDataSource get() {
    return provideInstance(sharedHttpServiceProvider);
  }

  public static LimitsDataSource provideInstance(
      Provider<SharedHttpService> sharedHttpServiceProvider) {
    return new LimitsDataSource(sharedHttpServiceProvider.get());
  }

  public static LimitsDataSource_Factory create(
      Provider<SharedHttpService> sharedHttpServiceProvider) {
    return new LimitsDataSource_Factory(sharedHttpServiceProvider);
  }

  /**
   * This skips the provider, so the caller must pass the SharedHttpService in directly.
   */
  public static LimitsDataSource newLimitsDataSource(SharedHttpService sharedHttpService) {
    return new LimitsDataSource(sharedHttpService);
  }
}
