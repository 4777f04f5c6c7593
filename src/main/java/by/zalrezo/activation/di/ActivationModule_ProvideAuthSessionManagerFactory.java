/*
 * Builds the AuthSessionManager from three inputs held as providers: the auth preferences store,
 * the logged-user info repository and the login handler. get() resolves all three and passes them
 * to ActivationModule.provideAuthSessionManager, and create() and the static method are the entry
 * points the component uses.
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

public final class ActivationModule_ProvideAuthSessionManagerFactory implements Factory<AuthSessionManager> {
  private final ActivationModule module;

  /**
   * These are held as providers rather than values, so nothing is looked up until get() runs. The
   * component passes providers that read each value from AuthComponent.
   */
  private final Provider<PreferencesStore> authPreferencesStorageProvider;

  private final Provider<LoggedUserInfoRepository> userRepositoryProvider;

  private final Provider<LoginHandler> authorizationProvider;

  public ActivationModule_ProvideAuthSessionManagerFactory(ActivationModule module,
      Provider<PreferencesStore> authPreferencesStorageProvider,
      Provider<LoggedUserInfoRepository> userRepositoryProvider,
      Provider<LoginHandler> authorizationProvider) {
    this.module = module;
    this.authPreferencesStorageProvider = authPreferencesStorageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authorizationProvider = authorizationProvider;
  }

  @Override
  public AuthSessionManager get() {
    // Java evaluates the arguments left to right, so a failure in the preferences provider stops
    // the other two from being asked. Nothing is cached, and each call goes back to the module.
    return provideAuthSessionManager(module, authPreferencesStorageProvider.get(), userRepositoryProvider.get(), authorizationProvider.get());
  }

  public static ActivationModule_ProvideAuthSessionManagerFactory create(ActivationModule module,
      Provider<PreferencesStore> authPreferencesStorageProvider,
      Provider<LoggedUserInfoRepository> userRepositoryProvider,
      Provider<LoginHandler> authorizationProvider) {
    return new ActivationModule_ProvideAuthSessionManagerFactory(module, authPreferencesStorageProvider, userRepositoryProvider, authorizationProvider);
  }

  public static AuthSessionManager provideAuthSessionManager(ActivationModule instance, PreferencesStore authPreferencesStorage, LoggedUserInfoRepository userRepository, LoginHandler authorization) {
    // A null from the module throws NullPointerException here, rather than passing null on to the
    // activation repository that is built from this manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthSessionManager(authPreferencesStorage, userRepository, authorization));
  }
}
