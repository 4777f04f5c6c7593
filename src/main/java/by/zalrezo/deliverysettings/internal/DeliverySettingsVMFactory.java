/*
 * Builds DeliverySettingsVM objects whose only dependency is a SyveTraRepository. get() resolves
 * the single provider, and newInstance() wraps the result in a new view model.
 */
package by.zalrezo.deliverysettings.internal;

import by.zalrezo.delivery.legacy.SyveTraRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeliverySettingsVMFactory implements Factory<DeliverySettingsVM> {
  public final Provider<SyveTraRepository> repositoryProvider;

  public DeliverySettingsVMFactory(
      Provider<SyveTraRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new view model on every call; whether the repository is shared depends on the provider.
   */
  @Override
  public DeliverySettingsVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeliverySettingsVMFactory create(
      Provider<SyveTraRepository> repositoryProvider) {
    return new DeliverySettingsVMFactory(repositoryProvider);
  }

  public static DeliverySettingsVM newInstance(SyveTraRepository repository) {
    return new DeliverySettingsVM(repository);
  }
}
