/*
 * Turns a provider of the class-to-provider view model map into a ViewModelProvider.Factory by
 * calling the module's provideViewModelFactory. get() goes through provideInstance, which reads
 * the map provider. It then calls proxyProvideViewModelFactory, which calls the module and checks
 * the result.
 */
package by.zalrezo.mc.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Passes the view model map to ZalrezoInboxModule.provideViewModelFactory. Each get() builds a new
 * factory unless it is wrapped, as the component does with DoubleCheck.
 */
public final class ZalrezoInboxModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ZalrezoInboxModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ZalrezoInboxModule_ProvideViewModelFactoryFactory(ZalrezoInboxModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  /**
   * The map provider is read once per factory built. In the inbox component it is a
   * MapProviderFactory holding one entry, for ZalrezoInboxVM.
   */
  public static ViewModelProvider.Factory provideInstance(ZalrezoInboxModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static ZalrezoInboxModule_ProvideViewModelFactoryFactory create(ZalrezoInboxModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ZalrezoInboxModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message instead of passing null
   * on to callers.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ZalrezoInboxModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
