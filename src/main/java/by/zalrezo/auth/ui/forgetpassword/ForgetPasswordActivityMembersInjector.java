/*
 * Stores the given ViewModelProvider.Factory in the activity's viewModelFactory field without any
 * check, so a null is stored as is.
 */
package by.zalrezo.auth.ui.forgetpassword;

import androidx.lifecycle.ViewModelProvider;

public final class ForgetPasswordActivityMembersInjector {
  public static void injectViewModelFactory(ForgetPasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
