/*
 * Assigns the given ViewModelProvider.Factory directly into AddressFilterFragment's
 * viewModelFactory field, with no checks.
 */
package by.zalrezo.filter.ui.address;

import androidx.lifecycle.ViewModelProvider;

public final class AddressFragmentMembersInjector {
  public static void injectViewModelFactory(AddressFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
