/*
 * Wraps MfaModule.provideMfaApi as a provider. get() reads a CallFactoryProvider from
 * networkApiProvider and passes it, with the module, to the static provideMfaApi, so each get()
 * builds another MfaApi. DaggerMfaComponent obtains this factory through create() in its
 * initialize method.
 */
package cookies;

import app.network2.CallFactoryProvider;
import by.zalrezo.mfa.base.backend.MfaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MfaModule_ProvideMfaApiFactory implements Factory<MfaApi> {
  private final MfaModule module;

  private final Provider<CallFactoryProvider> networkApiProvider;

  public MfaModule_ProvideMfaApiFactory(MfaModule module,
      Provider<CallFactoryProvider> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public MfaApi get() {
    return provideMfaApi(module, networkApiProvider.get());
  }

  public static MfaModule_ProvideMfaApiFactory create(MfaModule module,
      Provider<CallFactoryProvider> networkApiProvider) {
    return new MfaModule_ProvideMfaApiFactory(module, networkApiProvider);
  }

  public static MfaApi provideMfaApi(MfaModule instance, CallFactoryProvider networkApi) {
    // A null from provideMfaApi throws NullPointerException here, instead of being returned to a
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideMfaApi(networkApi));
  }
}
