/*
 * Supplies ActivationResendVM as a plain ViewModel. get() resolves an ActivationRepository from
 * its provider and passes it, with the stored module, to the static helper, which calls
 * provideActivationResendVM. Its ViewModel type matches the Provider<ViewModel> values of the map
 * that the module's view model factory takes.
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

public final class ActivationModule_ProvideActivationResendVMFactory implements Factory<ViewModel> {
  private final ActivationModule module;

  private final Provider<ActivationRepository> repositoryProvider;

  public ActivationModule_ProvideActivationResendVMFactory(ActivationModule module,
      Provider<ActivationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves a repository and builds a new view model, since nothing here caches one.
    return provideActivationResendVM(module, repositoryProvider.get());
  }

  public static ActivationModule_ProvideActivationResendVMFactory create(ActivationModule module,
      Provider<ActivationRepository> repositoryProvider) {
    return new ActivationModule_ProvideActivationResendVMFactory(module, repositoryProvider);
  }

  public static ViewModel provideActivationResendVM(ActivationModule instance, ActivationRepository repository) {
    // Throws if the module method returns null instead of a view model.
    return Preconditions.checkNotNullFromProvides(instance.provideActivationResendVM(repository));
  }
}
