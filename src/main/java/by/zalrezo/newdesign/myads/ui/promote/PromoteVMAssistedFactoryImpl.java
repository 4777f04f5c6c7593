/*
 * Implements PromoteVM.Factory by delegating create() to PromoteVMFactory, so callers pass only
 * the MyAdsBottomSheetType. createFactoryProvider wraps one impl in an InstanceFactory, which
 * returns that same object on each get().
 */
package by.zalrezo.newdesign.myads.ui.promote;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PromoteVMAssistedFactoryImpl implements PromoteVM.Factory {
  public final PromoteVMFactory factory;

  public PromoteVMAssistedFactoryImpl(PromoteVMFactory factory) {
    this.factory = factory;
  }

  @Override
  public PromoteVM create(MyAdsBottomSheetType type) {
    return factory.createViewModel(type);
  }

  public static Provider<PromoteVM.Factory> createFactoryProvider(PromoteVMFactory factory) {
    return InstanceFactory.create(new PromoteVMAssistedFactoryImpl(factory));
  }
}
