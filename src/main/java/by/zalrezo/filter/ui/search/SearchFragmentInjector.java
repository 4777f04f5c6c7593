/*
 * Stores the given view-model factory in the viewModelFactory field of a SearchFragment.
 */
package by.zalrezo.filter.ui.search;

import androidx.lifecycle.ViewModelProvider;

public final class SearchFragmentInjector {
  public static void injectViewModelFactory(final SearchFragment instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
