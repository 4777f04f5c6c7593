/*
 * Lets a PeldaRixVM be built from an id alone, with every other dependency resolved inside
 * PeldaRixVMProvider.
 */
package by.zalrezo.vas.ui.screen.peldaRix;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts PeldaRixVMProvider to the PeldaRixVM.Factory interface so callers supply only the id.
 */
public final class PeldaRixVMFactory implements PeldaRixVM.Factory {
    public final PeldaRixVMProvider providerFactory;

    public PeldaRixVMFactory(PeldaRixVMProvider providerFactory) {
        this.providerFactory = providerFactory;
    }

    @Override
    public PeldaRixVM create(Long id) {
        return providerFactory.createViewModel(id);
    }

  /**
   * Wraps one factory instance in an InstanceFactory, so every get() on the returned Provider
   * yields that same PeldaRixVM.Factory object.
   */
  public static Provider<PeldaRixVM.Factory> createFactoryProvider(
      PeldaRixVMProvider peldaRixVMProvider) {
    return InstanceFactory.create(new PeldaRixVMFactory(peldaRixVMProvider));
  }
}
