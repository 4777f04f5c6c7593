package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker;
import by.zalrezo.feature.vas.limits.interactor.UserPackagesInteractor;
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentVM;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a UserPackagesContentVM through LimitsPackagesModule. It keeps no
 * instance, so every get() returns whatever the module method returns on that call.
 */
public final class LimitsPackagesModule_ProvidesUserPackagesContentVMFactory implements Factory<UserPackagesContentVM> {
  private final LimitsPackagesModule module;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserPackagesInteractor> userPackagesInteractorProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<VasLimitsTracker> limitsTrackerProvider;

  public LimitsPackagesModule_ProvidesUserPackagesContentVMFactory(
      LimitsPackagesModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPackagesInteractor> userPackagesInteractorProvider,
      Provider<Mediator> mediatorProvider,
      Provider<VasLimitsTracker> limitsTrackerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.userPackagesInteractorProvider = userPackagesInteractorProvider;
    this.mediatorProvider = mediatorProvider;
    this.limitsTrackerProvider = limitsTrackerProvider;
  }

  @Override
  public UserPackagesContentVM get() {
    // Goes through the static path, so get() and direct callers share one construction route.
    return provideInstance(
        module,
        schedulersProvider,
        userPackagesInteractorProvider,
        mediatorProvider,
        limitsTrackerProvider);
  }

  public static UserPackagesContentVM provideInstance(
      LimitsPackagesModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPackagesInteractor> userPackagesInteractorProvider,
      Provider<Mediator> mediatorProvider,
      Provider<VasLimitsTracker> limitsTrackerProvider) {
    // Java evaluates these arguments left to right, so the four providers are resolved in this
    // order on every call. A provider that throws stops the later ones from being asked.
    return proxyProvidesUserPackagesContentVM(
        module,
        schedulersProvider.get(),
        userPackagesInteractorProvider.get(),
        mediatorProvider.get(),
        limitsTrackerProvider.get());
  }

  public static LimitsPackagesModule_ProvidesUserPackagesContentVMFactory create(
      LimitsPackagesModule module,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPackagesInteractor> userPackagesInteractorProvider,
      Provider<Mediator> mediatorProvider,
      Provider<VasLimitsTracker> limitsTrackerProvider) {
    return new LimitsPackagesModule_ProvidesUserPackagesContentVMFactory(
        module,
        schedulersProvider,
        userPackagesInteractorProvider,
        mediatorProvider,
        limitsTrackerProvider);
  }

  public static UserPackagesContentVM proxyProvidesUserPackagesContentVM(
      LimitsPackagesModule instance,
      SchedulersProvider schedulersProvider,
      UserPackagesInteractor userPackagesInteractor,
      Mediator mediator,
      VasLimitsTracker trackerService) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null view model.
    return Preconditions.checkNotNull(
        instance.providesUserPackagesContentVM(
            schedulersProvider, userPackagesInteractor, mediator, trackerService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
