/*
 * Stores the given ViewModelProvider.Factory in the activity's viewModelFactory field without any
 * check, so a null is stored as is.
 */
package by.zalrezo.auth.ui.changepassword;

import androidx.lifecycle.ViewModelProvider;

public final class ChangePasswordActivityMembersInjector {
  public static void injectViewModelFactory(ChangePasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
