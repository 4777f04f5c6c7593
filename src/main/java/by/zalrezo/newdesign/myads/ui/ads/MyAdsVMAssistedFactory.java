/*
 * Implements MyAdsVM.Factory by handing the caller's MyAdsTab to MyAdsVMProvider, which combines
 * it with the injected dependencies. createFactoryProvider wraps one such factory in an
 * InstanceFactory. Every request to the returned Provider therefore yields that same factory
 * instance.
 */
package by.zalrezo.newdesign.myads.ui.ads;

import by.zalrezo.newdesign.myads.ui.data.MyAdsTab;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MyAdsVMAssistedFactory implements MyAdsVM.Factory {
  public final MyAdsVMProvider dependenciesProvider;

  public MyAdsVMAssistedFactory(MyAdsVMProvider dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public MyAdsVM create(MyAdsTab tab) {
    // All dependency resolution happens inside createViewModel. This method only forwards the tab.
    return dependenciesProvider.createViewModel(tab);
  }

  public static Provider<MyAdsVM.Factory> createFactoryProvider(MyAdsVMProvider dependenciesProvider) {
    return InstanceFactory.create(new MyAdsVMAssistedFactory(dependenciesProvider));
  }
}
