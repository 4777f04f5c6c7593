/*
 * Builds ProlongDataSource objects for Dagger, taking a ProlongHttpService from the held provider
 * on each request and passing it to the constructor. get() delegates to the static
 * provideInstance, and newProlongDataSource builds one from a service that has already been
 * resolved.
 */
package se.alvotia.belarus.prolong;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProlongDataSource_Factory implements Factory<ProlongDataSource> {
  private final Provider<ProlongHttpService> prolongHttpServiceProvider;

  public ProlongDataSource_Factory(Provider<ProlongHttpService> prolongHttpServiceProvider) {
    this.prolongHttpServiceProvider = prolongHttpServiceProvider;
  }

  @Override
  public ProlongDataSource get() {
    // Each call resolves the provider again and constructs a fresh ProlongDataSource; no instance
    // is cached here.
    return provideInstance(prolongHttpServiceProvider);
  }

  public static ProlongDataSource provideInstance(
      Provider<ProlongHttpService> prolongHttpServiceProvider) {
    return new ProlongDataSource(prolongHttpServiceProvider.get());
  }

  public static ProlongDataSource_Factory create(
      Provider<ProlongHttpService> prolongHttpServiceProvider) {
    return new ProlongDataSource_Factory(prolongHttpServiceProvider);
  }

  public static ProlongDataSource newProlongDataSource(ProlongHttpService prolongHttpService) {
    return new ProlongDataSource(prolongHttpService);
  }
}
