/*
 * Builds a SafetyNetClient for Dagger by calling the SignupFeatureModule with the AppProvider,
 * which is resolved from its Provider on each get() call. The result is checked for null before it
 * is returned.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.core.app.AppProvider;

import com.google.android.gms.safetynet.SafetyNetClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvidesSafetyNetClientFactory implements Factory<SafetyNetClient> {
  private final SignupFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public SignupFeatureModule_ProvidesSafetyNetClientFactory(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SafetyNetClient get() {
    return provideInstance(module, appProvider);
  }

  public static SafetyNetClient provideInstance(SignupFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvidesSafetyNetClient(module, appProvider.get());
  }

  public static SignupFeatureModule_ProvidesSafetyNetClientFactory create(
      SignupFeatureModule module, Provider<AppProvider> appProvider) {
    return new SignupFeatureModule_ProvidesSafetyNetClientFactory(module, appProvider);
  }

  public static SafetyNetClient proxyProvidesSafetyNetClient(SignupFeatureModule instance,
      AppProvider appProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing client fails at injection rather than later where the client is used.
    return Preconditions.checkNotNull(instance.providesSafetyNetClient(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
