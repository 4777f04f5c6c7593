/*
 * Writes the supplied ViewModelProvider.Factory into the viewModelFactory field of an
 * SmsVerificationActivity. That field stays unset until then.
 */
package by.zalrezo.code.ui;

import androidx.lifecycle.ViewModelProvider;

public final class SmsVerificationActivityMembersInjector {
  public static void injectFactory(SmsVerificationActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
