/*
 * Assembles the address picker graph by hand. builder() hands out a ComponentBuilder, whose build
 * rejects null dependencies and creates the component. The constructor stores the dependencies and
 * then wires the providers in order: repository and dispatcher first, then the use case from them,
 * then the view model from the use case. The order matters because each factory needs the
 * providers made before it. viewModelFactory then wraps the view model provider in a one-entry map
 * and hands it to the module's factory method.
 */
package delivery.addresspicker.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.delivery.data.DeliveryAddressesRepository;
import by.zalrezo.feature.delivery.ui.addresspicker.DeliveryAddressPickerViewModel;
import by.zalrezo.feature.delivery.ui.addresspicker.data.DeliveryAddressUseCase;
import by.zalrezo.feature.delivery.ui.addresspicker.data.DeliveryAddressUseCaseFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;


import java.util.Collections;
import java.util.Map;

/**
 * Wires the address picker view model from the repository and dispatcher supplied by
 * AddressPickerDependencies.
 */
public final class DaggerDeliveryAddressPickerComponent {
  public static DeliveryAddressPickerComponent.Builder builder() {
    return new ComponentBuilder();
  }

  public static final class DeliveryAddressPickerComponentImpl extends DeliveryAddressPickerComponent {
    public final AddressPickerDependencies dependencies;

    public final DeliveryAddressPickerComponentImpl component = this;

    public Provider<DeliveryAddressesRepository> repository;

    public Provider<DispatcherProvider> coroutineDispatcher;

    public Provider<DeliveryAddressUseCase> useCase;

    public Provider<DeliveryAddressPickerViewModel> viewModelProvider;

    public DeliveryAddressPickerComponentImpl(AddressPickerDependencies dependenciesParam) {

      this.dependencies = dependenciesParam;
      // initialize must run in the constructor so every provider field is set before
      // viewModelFactory can be called.
      initialize(dependenciesParam);

    }

    @SuppressWarnings("unchecked")

    public final void initialize(final AddressPickerDependencies dependenciesParam) {
      // The repository and dispatcher providers read from the dependencies on each get call, not
      // at wiring time.
      this.repository = new DeliveryAddressesRepositoryProvider(dependenciesParam);
      this.coroutineDispatcher = new CoroutineDispatcherProvider(dependenciesParam);
      this.useCase = DeliveryAddressUseCaseFactory.create(repository, coroutineDispatcher);
      // Fully qualified: this package has its own DeliveryAddressPickerViewModelFactory (the map one).
      this.viewModelProvider = by.zalrezo.feature.delivery.ui.addresspicker.DeliveryAddressPickerViewModelFactory.create(useCase);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      // Each call builds a new factory from a fresh single-entry map keyed by
      // DeliveryAddressPickerViewModel.
      return DeliveryAddressPickerViewModelFactory.viewModelFactory(viewModelMap());
    }

    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      // Raw cast widens the typed provider to javax.inject.Provider<ViewModel>, which the map type
      // requires.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(DeliveryAddressPickerViewModel.class, (javax.inject.Provider) viewModelProvider);
    }

    public static final class DeliveryAddressesRepositoryProvider implements Provider<DeliveryAddressesRepository> {
      public final AddressPickerDependencies dependencies;

      public DeliveryAddressesRepositoryProvider(AddressPickerDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DeliveryAddressesRepository get() {
        // Throws NullPointerException if the dependencies return null, so a missing repository
        // surfaces when it is first requested rather than at build time.
        return Preconditions.checkNotNullFromComponent(dependencies.deliveryAddressesRepository());
      }
    }

    public static final class CoroutineDispatcherProvider implements Provider<DispatcherProvider> {
      public final AddressPickerDependencies dependencies;

      public CoroutineDispatcherProvider(AddressPickerDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DispatcherProvider get() {
        // The same null check applies to the dispatcher provider on each get call.
        return Preconditions.checkNotNullFromComponent(dependencies.dispatcherProvider());
      }
    }
  }

  public static final class ComponentBuilder implements DeliveryAddressPickerComponent.Builder {
    @Override
    public DeliveryAddressPickerComponent build(AddressPickerDependencies dependencies) {
      // A null dependencies argument is rejected here, before any provider is wired.
      Preconditions.checkNotNull(dependencies);
      return new DeliveryAddressPickerComponentImpl(dependencies);
    }
  }
}
