/*
 * Supplies the ViewModelProvider.Factory by passing a map from class to provider to the module.
 * get uses an empty map, while the component passes its own single-entry map to the static method.
 */
package delivery.addresspicker.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class DeliveryAddressPickerViewModelFactory implements Factory<ViewModelProvider.Factory> {
  @Override
  public ViewModelProvider.Factory get() {
    return viewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>emptyMap());
  }

  public static ViewModelProvider.Factory viewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DeliveryAddressPickerModule.INSTANCE.provideViewModelFactory(viewModels));
  }
}
