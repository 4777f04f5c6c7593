/*
 * Supplies a PreferencesStore built by NetworkModule.Companion.createDebugApi from the Context its
 * provider returns; each get() builds anew with no caching here, and a null result fails with a
 * NullPointerException. The static provideDebugApi can be called without a provider.
 */
package app.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.preferences2.PreferencesStore;

public final class ProvideDebugApiFactory implements Factory<PreferencesStore> {
  public final Provider<Context> contextProvider;

  public ProvideDebugApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideDebugApi(contextProvider.get());
  }

  public static ProvideDebugApiFactory create(Provider<Context> contextProvider) {
    return new ProvideDebugApiFactory(contextProvider);
  }

  public static PreferencesStore provideDebugApi(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.createDebugApi(context));
  }
}
