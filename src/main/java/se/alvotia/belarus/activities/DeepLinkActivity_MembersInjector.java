/*
 * Sets DeepLinkActivity's verificationHelperImpl field from a provider. Each injectMembers call
 * takes one instance from the provider and assigns it through the static
 * injectVerificationHelperImpl, which can also be called directly with a ready instance. The field
 * is assigned directly, so it cannot be private and this class must stay in the activity's
 * package.
 */
package se.alvotia.belarus.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.alvotia.belarus.signup.util.VerificationHelperImpl;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<VerificationHelperImpl> verificationHelperImplProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<VerificationHelperImpl> verificationHelperImplProvider) {
    this.verificationHelperImplProvider = verificationHelperImplProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<VerificationHelperImpl> verificationHelperImplProvider) {
    return new DeepLinkActivity_MembersInjector(verificationHelperImplProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    injectVerificationHelperImpl(instance, verificationHelperImplProvider.get());
  }

  public static void injectVerificationHelperImpl(
      DeepLinkActivity instance, VerificationHelperImpl verificationHelperImpl) {
    instance.verificationHelperImpl = verificationHelperImpl;
  }
}
