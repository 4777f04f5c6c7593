/*
 * Adapts IxleViaViewModelAssistedFactory to the IxleViaViewModel.AssistedFactory interface by
 * forwarding create(adId, isViaUserId) unchanged to createViewModel.
 */
package by.zalrezo.ratings.ui.ixlevia;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class IxleViaViewModelFactoryImpl implements IxleViaViewModel.AssistedFactory {
  public final IxleViaViewModelAssistedFactory assistedFactory;

  public IxleViaViewModelFactoryImpl(
      IxleViaViewModelAssistedFactory assistedFactory) {
    this.assistedFactory = assistedFactory;
  }

  /**
   * Wraps a single adapter instance in an InstanceFactory, so every get on the returned provider
   * hands back that same adapter object.
   */
  public static Provider<IxleViaViewModel.AssistedFactory> createFactoryProvider(
      IxleViaViewModelAssistedFactory assistedFactory) {
    return InstanceFactory.create(new IxleViaViewModelFactoryImpl(assistedFactory));
  }

  @Override
  public IxleViaViewModel create(long adId, boolean isViaUserId) {
    return this.assistedFactory.createViewModel(adId, isViaUserId);
  }
}
