/*
 * Supplies UserPackagesContainerVM from LimitsPackagesModule, built from a Mediator and a
 * VasLimitsTracker. get() forwards the stored providers to provideInstance, which resolves the
 * mediator and then the tracker and passes both to proxyProvidesUserPackagesContainerVM. There the
 * module is invoked and a null result is rejected. The tracker type is the one
 * LimitsFeatureModule_ProvidesLimitsTrackerFactory yields, and this class keeps no built view
 * model between calls.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker;
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerVM;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsPackagesModule_ProvidesUserPackagesContainerVMFactory implements Factory<UserPackagesContainerVM> {
  private final LimitsPackagesModule module;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<VasLimitsTracker> limitsTrackerProvider;

  public LimitsPackagesModule_ProvidesUserPackagesContainerVMFactory(LimitsPackagesModule module,
      Provider<Mediator> mediatorProvider, Provider<VasLimitsTracker> limitsTrackerProvider) {
    this.module = module;
    this.mediatorProvider = mediatorProvider;
    this.limitsTrackerProvider = limitsTrackerProvider;
  }

  @Override
  public UserPackagesContainerVM get() {
    return provideInstance(module, mediatorProvider, limitsTrackerProvider);
  }

  public static UserPackagesContainerVM provideInstance(LimitsPackagesModule module,
      Provider<Mediator> mediatorProvider, Provider<VasLimitsTracker> limitsTrackerProvider) {
    // The mediator is resolved before the tracker. If the mediator provider throws, the tracker is
    // never requested and no view model is built.
    return proxyProvidesUserPackagesContainerVM(module, mediatorProvider.get(), limitsTrackerProvider.get());
  }

  public static LimitsPackagesModule_ProvidesUserPackagesContainerVMFactory create(
      LimitsPackagesModule module, Provider<Mediator> mediatorProvider,
      Provider<VasLimitsTracker> limitsTrackerProvider) {
    return new LimitsPackagesModule_ProvidesUserPackagesContainerVMFactory(module, mediatorProvider, limitsTrackerProvider);
  }

  public static UserPackagesContainerVM proxyProvidesUserPackagesContainerVM(
      LimitsPackagesModule instance, Mediator mediator, VasLimitsTracker limitsTracker) {
    // A null view model from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesUserPackagesContainerVM(mediator, limitsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
