/*
 * Dagger members injector for MAdViewFragment: create wraps two providers, and injectMembers takes
 * one VerificationHelperImpl and one LimitsDataSource from them and writes each into the
 * fragment's fields through the static inject methods. The static methods can also be called on
 * their own with ready values. The fields hold whatever the providers return.
 */
package se.alvotia.belarus.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.alvotia.belarus.signup.util.VerificationHelperImpl;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;

public final class MAdViewFragment_MembersInjector implements MembersInjector<MAdViewFragment> {
  private final Provider<VerificationHelperImpl> verificationHelperImplProvider;

  private final Provider<LimitsDataSource> limitsDatasourceProvider;

  public MAdViewFragment_MembersInjector(
      Provider<VerificationHelperImpl> verificationHelperImplProvider,
      Provider<LimitsDataSource> limitsDatasourceProvider) {
    this.verificationHelperImplProvider = verificationHelperImplProvider;
    this.limitsDatasourceProvider = limitsDatasourceProvider;
  }

  public static MembersInjector<MAdViewFragment> create(
      Provider<VerificationHelperImpl> verificationHelperImplProvider,
      Provider<LimitsDataSource> limitsDatasourceProvider) {
    return new MAdViewFragment_MembersInjector(verificationHelperImplProvider, limitsDatasourceProvider);
  }

  @Override
  public void injectMembers(MAdViewFragment instance) {
    // Each get() call asks the provider for a value, so whether the fragment gets a new object or
    // a shared one depends on how that provider was bound.
    injectVerificationHelperImpl(instance, verificationHelperImplProvider.get());
    injectLimitsDatasource(instance, limitsDatasourceProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must stay visible from this package.
   */
  public static void injectVerificationHelperImpl(MAdViewFragment instance,
      VerificationHelperImpl verificationHelperImpl) {
    instance.verificationHelperImpl = verificationHelperImpl;
  }

  public static void injectLimitsDatasource(MAdViewFragment instance,
      LimitsDataSource limitsDatasource) {
    instance.limitsDatasource = limitsDatasource;
  }
}
