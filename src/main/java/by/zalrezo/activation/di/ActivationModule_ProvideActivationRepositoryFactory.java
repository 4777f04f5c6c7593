/*
 * Supplies ActivationRepository. get() resolves the API, session manager and dispatcher providers,
 * in that order, and passes them with the stored module to the static helper, which calls
 * provideActivationRepository. create() does the same as the constructor. The providers are held,
 * not their values, so each get() asks all three again and builds a new repository.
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

public final class ActivationModule_ProvideActivationRepositoryFactory implements Factory<ActivationRepository> {
  private final ActivationModule module;

  private final Provider<ActivationApi> apiProvider;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers, and nothing is resolved until get() is called, so building this
   * factory does no network or preference work.
   */
  public ActivationModule_ProvideActivationRepositoryFactory(ActivationModule module,
      Provider<ActivationApi> apiProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ActivationRepository get() {
    return provideActivationRepository(module, apiProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get());
  }

  public static ActivationModule_ProvideActivationRepositoryFactory create(ActivationModule module,
      Provider<ActivationApi> apiProvider,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ActivationModule_ProvideActivationRepositoryFactory(module, apiProvider, sessionManagerProvider, dispatchersProvider);
  }

  public static ActivationRepository provideActivationRepository(ActivationModule instance, ActivationApi api, AuthSessionManager sessionManager, DispatcherProvider dispatchers) {
    // Throws when the module method returns null, so a null repository never reaches the view
    // models.
    return Preconditions.checkNotNullFromProvides(instance.provideActivationRepository(api, sessionManager, dispatchers));
  }
}
