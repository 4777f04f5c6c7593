/*
 * Supplies the activation ViewModel: get() takes an ActivationRepository from its provider and
 * hands it to ActivationModule.provideActivationVM, while the static methods let the component
 * create this factory or call the module directly.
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

public final class ActivationModule_ProvideActivationVMFactory implements Factory<ViewModel> {
  private final ActivationModule module;

  private final Provider<ActivationRepository> repositoryProvider;

  public ActivationModule_ProvideActivationVMFactory(ActivationModule module,
      Provider<ActivationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    // The repository provider is asked again on every call, and nothing here caches the ViewModel
    // that comes back.
    return provideActivationVM(module, repositoryProvider.get());
  }

  public static ActivationModule_ProvideActivationVMFactory create(ActivationModule module,
      Provider<ActivationRepository> repositoryProvider) {
    return new ActivationModule_ProvideActivationVMFactory(module, repositoryProvider);
  }

  public static ViewModel provideActivationVM(ActivationModule instance, ActivationRepository repository) {
    // Throws NullPointerException if the module method returns null, so a null ViewModel never
    // reaches the component's class-to-provider map.
    return Preconditions.checkNotNullFromProvides(instance.provideActivationVM(repository));
  }
}
