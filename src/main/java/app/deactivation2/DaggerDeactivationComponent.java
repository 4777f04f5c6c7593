/*
 * Builds the deactivation feature's object graph: factory().create takes the app's
 * DeactivationDependencies, pairs them with a new DeactivationModule, and the resulting component
 * fills the members of one activity and two fragments. Providers are wired once in initialize and
 * chain the dependencies into the module's APIs, then the repository, then the view models. Each
 * injection that needs one gets a ViewModelProvider.Factory built over a class-keyed map of the
 * view model providers.
 */
package app.deactivation2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.deactivation.ui.FirstDeactivationFragment;
import app.network2.CallFactoryProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.deactivation.backend.DeactivationApiNew;
import by.zalrezo.deactivation.data.DeactivationRepository;
import by.zalrezo.deactivation.data.DeactivationRepositoryFactory;
import by.zalrezo.deactivation.ui.DeactivationActivity;
import by.zalrezo.deactivation.ui.DeactivationActivityMembersInjector;
import by.zalrezo.deactivation.ui.DeactivationViewModel;
import by.zalrezo.deactivation.ui.DeactivationViewModelFactory;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsFragment;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsMembersInjector;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsVM;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsVMFactory;
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Wires the deactivation screens from DeactivationDependencies and DeactivationModule. Nothing is
 * scoped: every request builds its binding anew.
 */
public final class DaggerDeactivationComponent {
  /**
   * Private, so a component is reached only through factory().
   */
  private DaggerDeactivationComponent() {
  }

  /**
   * Returns a new Factory on each call; Factory keeps no state.
   */
  public static DeactivationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DeactivationComponent.Factory {
    @Override
    public DeactivationComponent create(DeactivationDependencies deactivationFeatureDependencies) {
      // A null dependencies argument throws here, before any provider is wired.
      Preconditions.checkNotNull(deactivationFeatureDependencies);
      // Each create call gets its own DeactivationModule, so two components share no module
      // instance.
      return new DeactivationComponentImpl(new DeactivationModule(), deactivationFeatureDependencies);
    }
  }

  /**
   * Keeps the module and the dependencies in fields that the provider lambdas read when get is
   * called.
   */
  private static final class DeactivationComponentImpl extends DeactivationComponent {
    private final DeactivationModule deactivationModule;

    private final DeactivationDependencies deactivationDependencies;

    /**
     * These providers are assigned only in initialize, which the constructor calls, so none is
     * null once construction ends.
     */
    private Provider<DispatcherProvider> coroutineDispatchersProvider;

    private Provider<CallFactoryProvider> networkApiProvider;

    private Provider<DeactivationApi> provideDeactivationApiProvider;

    private Provider<DeactivationApiNew> provideDeactivationApiNewProvider;

    private Provider<DeactivationRepository> deactivationRepositoryProvider;

    private Provider<DeactivationFormUI> deactivationFormUIProvider;

    private Provider<DeactivationReasonsVM> deactivationReasonsVMProvider;

    private Provider<DeactivationViewModel> deactivationViewModelProvider;

    private DeactivationComponentImpl(DeactivationModule deactivationModuleParam,
        DeactivationDependencies deactivationDependenciesParam) {
      this.deactivationModule = deactivationModuleParam;
      this.deactivationDependencies = deactivationDependenciesParam;
      // Runs last, after both fields the provider lambdas read are assigned.
      initialize();
    }

    private void initialize() {
      // Each get asks the dependencies again; a null result fails checkNotNullFromComponent.
      this.coroutineDispatchersProvider = () -> Preconditions.checkNotNullFromComponent(
          deactivationDependencies.getCoroutineDispatchers());
      this.networkApiProvider = () -> Preconditions.checkNotNullFromComponent(
          deactivationDependencies.networkApi());
      // Each get calls provideDeactivationApi again with a fresh networkApiProvider.get(); a null
      // from the module fails checkNotNullFromProvides.
      this.provideDeactivationApiProvider = () -> Preconditions.checkNotNullFromProvides(
          deactivationModule.provideDeactivationApi(networkApiProvider.get()));
      this.provideDeactivationApiNewProvider = () -> Preconditions.checkNotNullFromProvides(
          deactivationModule.provideDeactivationApiNew(networkApiProvider.get()));
      // Must follow the three providers it takes, since they are passed as values now and would
      // otherwise still be null.
      this.deactivationRepositoryProvider = DeactivationRepositoryFactory.create(
          coroutineDispatchersProvider, provideDeactivationApiProvider, provideDeactivationApiNewProvider);
      // Each get constructs a DeactivationFormUI through its no-argument constructor.
      this.deactivationFormUIProvider = DeactivationFormUI::new;
      // Likewise placed after the form and repository providers it receives.
      this.deactivationReasonsVMProvider = DeactivationReasonsVMFactory.create(
          deactivationFormUIProvider, deactivationRepositoryProvider);
      // DeactivationViewModel's factory takes no providers.
      this.deactivationViewModelProvider = DeactivationViewModelFactory.create();
    }

    /**
     * Rebuilt on each call with room for two entries; the raw casts let the typed providers go
     * into the map as Provider<ViewModel>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
          .put(DeactivationReasonsVM.class, (javax.inject.Provider) deactivationReasonsVMProvider)
          .put(DeactivationViewModel.class, (javax.inject.Provider) deactivationViewModelProvider)
          .build();
    }

    /**
     * Called once per inject method, so each injected screen gets its own factory over the same
     * providers.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return Preconditions.checkNotNullFromProvides(
          deactivationModule.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    @Override
    public void injectFirstFragment(FirstDeactivationFragment firstDeactivationFragment) {
      // Only the mediator member is set here, from getAnalytics; this fragment receives no view
      // model factory.
      firstDeactivationFragment.mediator =
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getAnalytics());
    }

    /**
     * Each value is read from the dependencies at injection time; a null from any getter fails
     * checkNotNullFromComponent.
     */
    @Override
    public void inject(DeactivationActivity deactivationActivity) {
      DeactivationActivityMembersInjector.injectViewModelFactory(deactivationActivity, viewModelFactory());
      DeactivationActivityMembersInjector.injectPreferences(deactivationActivity,
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getRateUs()));
      DeactivationActivityMembersInjector.injectMediator(deactivationActivity,
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getAnalytics()));
    }

    @Override
    public void injectFragment(DeactivationReasonsFragment deactivationFragment) {
      DeactivationReasonsMembersInjector.injectViewModelFactory(deactivationFragment, viewModelFactory());
      // The accountInfo member takes the getSessionConfig value; every member but the view model
      // factory comes straight from the dependencies.
      DeactivationReasonsMembersInjector.injectAccountInfo(deactivationFragment,
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getSessionConfig()));
      DeactivationReasonsMembersInjector.injectMediator(deactivationFragment,
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getAnalytics()));
      DeactivationReasonsMembersInjector.injectLocaleSource(deactivationFragment,
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getLocaleSource()));
      DeactivationReasonsMembersInjector.injectTracker(deactivationFragment,
          Preconditions.checkNotNullFromComponent(deactivationDependencies.getTracker()));
    }
  }
}
