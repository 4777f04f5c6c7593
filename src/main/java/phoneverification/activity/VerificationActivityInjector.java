/*
 * Static setters that write injected values into VerificationActivity's fields. The verification
 * component calls all three on an existing instance.
 */
package phoneverification.activity;

import app.account.AccountInfo;
import app.mediator.FeatureProvider;
import auth4.VerifyHandler;
import by.zalrezo.phoneverification.ui.VerificationActivity;

/**
 * Members injector of VerificationActivity: each method sets one of its @Inject fields.
 */
public final class VerificationActivityInjector {
  public static void injectDependencies(VerificationActivity instance, FeatureProvider dependencies) {
    instance.mediator = dependencies;
  }

  public static void injectRouter(VerificationActivity instance, AccountInfo router) {
    // The router argument is stored in the accountInfo field.
    instance.accountInfo = router;
  }

  public static void injectFeatureFlags(VerificationActivity instance, VerifyHandler featureFlags) {
    // The featureFlags argument is stored in the verificationApi field.
    instance.verificationApi = featureFlags;
  }
}
