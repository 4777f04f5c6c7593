/*
 * Implements DeliverySettingsComponent. Factory.create checks the dependencies and builds the
 * component, whose constructor sets up a repository provider and a DeliverySettingsVM provider
 * built on it. Each provideViewModelFactory or inject call wraps that VM provider in a new
 * one-entry map and passes the map to DeliverySettingsModule, so every call returns a new factory
 * over the same provider. The only thing filled into DeliverySettingsActivity is that factory.
 */
package component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import api.DeliverySettingsDependencies;

import by.zalrezo.delivery.legacy.SyveTraRepository;
import by.zalrezo.deliverysettings.internal.DeliverySettingsActivity;
import by.zalrezo.deliverysettings.internal.DeliverySettingsActivityInjector;
import by.zalrezo.deliverysettings.internal.DeliverySettingsVM;
import by.zalrezo.deliverysettings.internal.DeliverySettingsVMFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Wires the delivery settings graph from DeliverySettingsDependencies and DeliverySettingsModule.
 * Nothing is scoped: every request builds its binding anew.
 */
public final class DaggerDeliverySettingsComponent {
  private DaggerDeliverySettingsComponent() {
  }

  public static DeliverySettingsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DeliverySettingsComponent.Factory {
    @Override
    public DeliverySettingsComponent create(DeliverySettingsDependencies dependencies) {
      // A null dependencies object throws here, before the component or any of its providers is
      // created.
      Preconditions.checkNotNull(dependencies);
      return new DeliverySettingsComponentImpl(new DeliverySettingsModule(), dependencies);
    }
  }

  private static final class DeliverySettingsComponentImpl extends DeliverySettingsComponent {
    private final DeliverySettingsModule deliverySettingsModule;

    private final DeliverySettingsDependencies dependencies;

    private Provider<SyveTraRepository> syveTraRepositoryProvider;

    private Provider<DeliverySettingsVM> deliverySettingsVMProvider;

    private DeliverySettingsComponentImpl(DeliverySettingsModule deliverySettingsModuleParam,
        DeliverySettingsDependencies dependenciesParam) {
      this.deliverySettingsModule = deliverySettingsModuleParam;
      this.dependencies = dependenciesParam;
      initialize();
    }

    private void initialize() {
      // Reads the repository from the dependencies on every get, so a null fails at use, not here.
      this.syveTraRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getSyveTraRepository());
      // DeliverySettingsVMFactory.create gets the repository provider rather than a repository, so
      // building the component does not call getSyveTraRepository.
      this.deliverySettingsVMProvider = DeliverySettingsVMFactory.create(syveTraRepositoryProvider);
    }

    /**
     * Holds a single entry, so the view model factory can only create DeliverySettingsVM.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider cast lets the DeliverySettingsVM provider sit in a map typed for Provider
      // of ViewModel. Collections.singletonMap builds a new map on every call.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
          DeliverySettingsVM.class, (javax.inject.Provider) deliverySettingsVMProvider);
    }

    @Override
    public ViewModelProvider.Factory provideViewModelFactory() {
      // If the module returns null, checkNotNullFromProvides throws, so this method never returns
      // a null factory.
      return Preconditions.checkNotNullFromProvides(
          deliverySettingsModule.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    @Override
    public void inject(DeliverySettingsActivity activity) {
      injectDeliverySettingsActivity(activity);
    }

    private DeliverySettingsActivity injectDeliverySettingsActivity(DeliverySettingsActivity instance) {
      // A new factory from provideViewModelFactory is set through the static setter.
      DeliverySettingsActivityInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }
  }
}
