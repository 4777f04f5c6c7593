/*
 * Writes the ViewModel factory into a ReasonActivity's field, for Dagger member injection before
 * the activity uses it.
 */
package by.zalrezo.complaint.ui.reasons;

import androidx.lifecycle.ViewModelProvider;

public final class ReasonActivityInjector {
  public static void injectViewModelFactory(ReasonActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
