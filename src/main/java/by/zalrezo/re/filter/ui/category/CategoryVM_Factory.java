/*
 * A Dagger factory for CategoryVM. It stores four providers and, on each get, reads one value from
 * each and passes them to a new CategoryVM, so every call returns a fresh instance. Providers are
 * only read inside get, not when the factory is built. create wraps providers in a factory, and
 * newCategoryVM builds the view model from values the caller already holds.
 */
package by.zalrezo.re.filter.ui.category;

import android.content.res.Resources;

import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.filter.analytics.FilterTracker;
import by.zalrezo.re.filter.interactor.FilterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryVM_Factory implements Factory<CategoryVM> {
  /**
   * Providers are stored rather than their values, so each get draws current instances.
   */
  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<FilterTracker> trackerProvider;

  public CategoryVM_Factory(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Resources> resourcesProvider,
      Provider<FilterTracker> trackerProvider) {
    this.filterInteractorProvider = filterInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CategoryVM get() {
    // Delegates to the static provideInstance, so the same construction path is also available
    // without a factory object.
    return provideInstance(
        filterInteractorProvider,
        schedulersProvider,
        resourcesProvider,
        trackerProvider);
  }

  public static CategoryVM provideInstance(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Resources> resourcesProvider,
      Provider<FilterTracker> trackerProvider) {
    // Each provider's get is called once per instance, in the order interactor, schedulers,
    // resources, tracker, which matches CategoryVM's constructor.
    return new CategoryVM(
        filterInteractorProvider.get(),
        schedulersProvider.get(),
        resourcesProvider.get(),
        trackerProvider.get());
  }

  public static CategoryVM_Factory create(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Resources> resourcesProvider,
      Provider<FilterTracker> trackerProvider) {
    return new CategoryVM_Factory(
        filterInteractorProvider,
        schedulersProvider,
        resourcesProvider,
        trackerProvider);
  }

  /**
   * Skips the providers entirely for callers that already have all four dependencies.
   */
  public static CategoryVM newCategoryVM(
      FilterInteractor filterInteractor,
      SchedulersProvider schedulersProvider,
      Resources resources,
      FilterTracker tracker) {
    return new CategoryVM(
        filterInteractor,
        schedulersProvider,
        resources,
        tracker);
  }
}
