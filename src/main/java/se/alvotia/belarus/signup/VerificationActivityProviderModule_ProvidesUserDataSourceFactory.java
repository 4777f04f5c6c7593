/*
 * Supplies UserDataSource by passing the Application, taken from a provider at request time, to
 * the module's providesUserDataSource. get() delegates to provideInstance, which resolves the
 * Application and calls proxyProvidesUserDataSource, where a null from the module becomes a
 * NullPointerException.
 */
package se.alvotia.belarus.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import se.alvotia.belarus.phone.verification.model.datasource.local.UserDataSource;

public final class VerificationActivityProviderModule_ProvidesUserDataSourceFactory
    implements Factory<UserDataSource> {
  private final VerificationActivityProviderModule module;

  /**
   * Held as a provider so the Application is obtained only when a UserDataSource is requested.
   */
  private final Provider<Application> appProvider;

  public VerificationActivityProviderModule_ProvidesUserDataSourceFactory(
      VerificationActivityProviderModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UserDataSource get() {
    return provideInstance(module, appProvider);
  }

  public static UserDataSource provideInstance(
      VerificationActivityProviderModule module, Provider<Application> appProvider) {
    // Every call resolves the Application again and asks the module for a UserDataSource; nothing
    // is stored in this factory.
    return proxyProvidesUserDataSource(module, appProvider.get());
  }

  public static VerificationActivityProviderModule_ProvidesUserDataSourceFactory create(
      VerificationActivityProviderModule module, Provider<Application> appProvider) {
    return new VerificationActivityProviderModule_ProvidesUserDataSourceFactory(module, appProvider);
  }

  public static UserDataSource proxyProvidesUserDataSource(
      VerificationActivityProviderModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.providesUserDataSource(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
