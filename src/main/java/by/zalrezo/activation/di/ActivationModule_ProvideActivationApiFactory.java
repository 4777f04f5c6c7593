/*
 * Supplies ActivationApi to the activation graph. get() reads the CallFactoryProvider from its
 * provider on every call and hands it, with the stored module, to the static helper, which calls
 * the module's provideActivationApi. Nothing is cached, so each get() builds a new API.
 */
package by.zalrezo.activation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.network2.CallFactoryProvider;
import app.preferences2.PreferencesStore;
import auth4.LoginHandler;
import by.zalrezo.activation.backend.ActivationApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthSessionManager;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import repository.ActivationRepository;

public final class ActivationModule_ProvideActivationApiFactory implements Factory<ActivationApi> {
  private final ActivationModule module;

  private final Provider<CallFactoryProvider> networkApiProvider;

  public ActivationModule_ProvideActivationApiFactory(ActivationModule module,
      Provider<CallFactoryProvider> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public ActivationApi get() {
    return provideActivationApi(module, networkApiProvider.get());
  }

  public static ActivationModule_ProvideActivationApiFactory create(ActivationModule module,
      Provider<CallFactoryProvider> networkApiProvider) {
    return new ActivationModule_ProvideActivationApiFactory(module, networkApiProvider);
  }

  public static ActivationApi provideActivationApi(ActivationModule instance, CallFactoryProvider networkApi) {
    // checkNotNullFromProvides throws if the module method returns null, so a null API fails here
    // rather than inside a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideActivationApi(networkApi));
  }
}
