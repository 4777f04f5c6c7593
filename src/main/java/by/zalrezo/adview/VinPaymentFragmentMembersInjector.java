/*
 * Writes the given ViewModelProvider.Factory straight into the VinPaymentFragment's
 * viewModelFactory field, replacing whatever that field held before.
 */
package by.zalrezo.adview;

import androidx.lifecycle.ViewModelProvider;

public final class VinPaymentFragmentMembersInjector {
  public static void injectViewModelFactory(VinPaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
