/*
 * Writes the given ViewModelProvider.Factory straight into the VinBottomSheetFragment's
 * viewModelFactory field, replacing whatever that field held before.
 */
package by.zalrezo.adview;

import androidx.lifecycle.ViewModelProvider;

public final class VinBottomSheetFragmentMembersInjector {
  public static void injectViewModelFactory(VinBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
