/*
 * Assigns the ViewModelProvider.Factory into SupportActivity's viewModelFactory field, replacing
 * any previous value.
 */
package by.zalrezo.support.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SupportActivityMembersInjector {
  public static void injectViewModelFactory(SupportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
