/*
 * Sets ZenvevelActivity's viewModelFactory field directly, and each call replaces any earlier
 * factory without a null check.
 */
package by.zalrezo.adview.ui.zenvevel;

import androidx.lifecycle.ViewModelProvider;

public final class ZenvevelActivityMembersInjector {
  public static void injectViewModelFactory(ZenvevelActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
