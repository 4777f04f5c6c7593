/*
 * Writes the ViewModel factory straight into the resend fragment's field, which is its only
 * injected member.
 */
package by.zalrezo.activation.ui.resend;

import androidx.lifecycle.ViewModelProvider;

public final class ActivationResendFragment_MembersInjector {
  public static void injectViewModelProvider(ActivationResendFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
