/*
 * A Dagger factory for ParentVM that stores three providers and builds a new ParentVM from their
 * current values each time get is called. Providers are not read until get runs, so building the
 * factory has no side effects on them.
 */
package by.zalrezo.re.filter.ui.category;

import android.content.res.Resources;

import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.filter.interactor.FilterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentVM_Factory implements Factory<ParentVM> {
  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Resources> resourcesProvider;

  public ParentVM_Factory(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Resources> resourcesProvider) {
    this.filterInteractorProvider = filterInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ParentVM get() {
    // Shares the construction path with the static provideInstance.
    return provideInstance(filterInteractorProvider, schedulersProvider, resourcesProvider);
  }

  public static ParentVM provideInstance(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Resources> resourcesProvider) {
    // Each call reads the interactor, schedulers and resources providers once, in the order
    // ParentVM's constructor takes them, and returns a new object.
    return new ParentVM(
        filterInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get());
  }

  public static ParentVM_Factory create(
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Resources> resourcesProvider) {
    return new ParentVM_Factory(filterInteractorProvider, schedulersProvider, resourcesProvider);
  }

  /**
   * Builds the view model straight from ready values, with no providers involved.
   */
  public static ParentVM newParentVM(
      FilterInteractor filterInteractor, SchedulersProvider schedulersProvider, Resources resources) {
    return new ParentVM(filterInteractor, schedulersProvider, resources);
  }
}
