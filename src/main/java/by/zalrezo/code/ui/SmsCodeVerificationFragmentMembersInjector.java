/*
 * Assigns four dependencies into fields of an SmsCodeVerificationFragment, with one static method
 * per field. Each method writes only its own field, so the calls can run in any order. A field
 * stays unset until its method has run.
 */
package by.zalrezo.code.ui;

import androidx.lifecycle.ViewModelProvider;

import app.analytics14.VerificationListener;
import app.mediator.FeatureProvider;
import app.sms.SmsConsentHandler;

public final class SmsCodeVerificationFragmentMembersInjector {
  public static void injectScreenRouter(SmsCodeVerificationFragment instance,
      FeatureProvider screenRouter) {
    instance.mediator = screenRouter;
  }

  public static void injectNavigator(SmsCodeVerificationFragment instance,
      SmsConsentHandler navigator) {
    instance.smsRetrieverClient = navigator;
  }

  public static void injectEventTracker(SmsCodeVerificationFragment instance,
      VerificationListener eventTracker) {
    instance.tracker = eventTracker;
  }

  public static void injectFactory(SmsCodeVerificationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
