/*
 * Supplies a PreferencesStore built by NetworkModule.Companion.createApi from the Context its
 * provider returns; each get() builds anew with no caching here, and a null result fails with a
 * NullPointerException. The static provideApi can be called without a provider.
 */
package app.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.preferences2.PreferencesStore;

public final class ProvideApiFactory implements Factory<PreferencesStore> {
  public final Provider<Context> contextProvider;

  public ProvideApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideApi(contextProvider.get());
  }

  public static ProvideApiFactory create(Provider<Context> contextProvider) {
    return new ProvideApiFactory(contextProvider);
  }

  public static PreferencesStore provideApi(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.createApi(context));
  }
}
