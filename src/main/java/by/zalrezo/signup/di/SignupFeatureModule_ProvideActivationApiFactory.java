/*
 * Supplies an ActivationApi made by SignupFeatureModule from a NetworkApi. get resolves the
 * network provider, calls the module's provideActivationApi, and rejects a null result. The
 * component wraps it in DoubleCheck, so there this runs once per component.
 */
package by.zalrezo.signup.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.signup.backend.ActivationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvideActivationApiFactory implements Factory<ActivationApi> {
  private final SignupFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public SignupFeatureModule_ProvideActivationApiFactory(SignupFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  /**
   * Each direct get repeats the network lookup and the module call; only the component's
   * DoubleCheck wrapper limits it to one.
   */
  @Override
  public ActivationApi get() {
    return provideInstance(module, networkApiProvider);
  }

  /**
   * Static path, so the lookup can run with any module and provider without building a factory
   * object.
   */
  public static ActivationApi provideInstance(SignupFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideActivationApi(module, networkApiProvider.get());
  }

  public static SignupFeatureModule_ProvideActivationApiFactory create(SignupFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new SignupFeatureModule_ProvideActivationApiFactory(module, networkApiProvider);
  }

  /**
   * A null from provideActivationApi throws NullPointerException here, so the activation
   * repository never gets a null API.
   */
  public static ActivationApi proxyProvideActivationApi(SignupFeatureModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(
        instance.provideActivationApi(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
