/*
 * Writes a given ViewModelProvider.Factory straight into a SelectExternalBottomSheet's
 * viewModelFactory field, which must stay visible to this package for the assignment to compile.
 */
package by.zalrezo.feature.taxonomy.widget.external;

import androidx.lifecycle.ViewModelProvider;

public final class SelectExternalFragmentInjector {
  /**
   * Injects {@link SelectExternalBottomSheet#viewModelFactory}.
   */
  public static void injectSelectExternalBottomSheetViewModelFactory(
      SelectExternalBottomSheet target, ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
