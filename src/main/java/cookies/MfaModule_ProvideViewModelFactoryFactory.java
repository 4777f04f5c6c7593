/*
 * Wraps MfaModule.provideViewModelFactory as a provider. get() reads the creators map from
 * creatorsProvider and calls the static helper below, which null-checks the module's result.
 * DaggerMfaComponent calls that static helper directly, with a two-entry map it builds itself for
 * each fragment injection.
 */
package cookies;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class MfaModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final MfaModule module;

  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public MfaModule_ProvideViewModelFactoryFactory(MfaModule module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, creatorsProvider.get());
  }

  public static MfaModule_ProvideViewModelFactoryFactory create(MfaModule module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new MfaModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(MfaModule instance,
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    // Each call builds a new ViewModelFactory over the given map. A null return throws
    // NullPointerException instead of reaching a fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(creators));
  }
}
