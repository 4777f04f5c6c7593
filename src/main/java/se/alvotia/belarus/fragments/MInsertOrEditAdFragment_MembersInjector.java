/*
 * Fills the two injectable fields of MInsertOrEditAdFragment from Dagger providers. The injector
 * keeps one Provider per dependency. injectMembers calls get() on each provider and passes the
 * value to a static setter that writes the fragment's field directly, so those fields must stay
 * non-private and keep their names.
 */
package se.alvotia.belarus.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.alvotia.belarus.signup.util.VerificationHelperImpl;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;

public final class MInsertOrEditAdFragment_MembersInjector implements MembersInjector<MInsertOrEditAdFragment> {
  private final Provider<VerificationHelperImpl> verificationHelperImplProvider;

  private final Provider<LimitsDataSource> limitsDataSourceProvider;

  public MInsertOrEditAdFragment_MembersInjector(
      Provider<VerificationHelperImpl> verificationHelperImplProvider,
      Provider<LimitsDataSource> limitsDataSourceProvider) {
    this.verificationHelperImplProvider = verificationHelperImplProvider;
    this.limitsDataSourceProvider = limitsDataSourceProvider;
  }

  /**
   * Static factory that just wraps the constructor, so callers can obtain the injector without
   * naming the class.
   */
  public static MembersInjector<MInsertOrEditAdFragment> create(
      Provider<VerificationHelperImpl> verificationHelperImplProvider,
      Provider<LimitsDataSource> limitsDataSourceProvider) {
    return new MInsertOrEditAdFragment_MembersInjector(verificationHelperImplProvider, limitsDataSourceProvider);
  }

  @Override
  public void injectMembers(MInsertOrEditAdFragment instance) {
    // Each injectMembers call asks the providers again, so whether the fragment gets a new or a
    // shared instance depends on how each provider is scoped, not on this class.
    injectVerificationHelperImpl(instance, verificationHelperImplProvider.get());
    injectLimitsDataSource(instance, limitsDataSourceProvider.get());
  }

  public static void injectVerificationHelperImpl(
      MInsertOrEditAdFragment instance, VerificationHelperImpl verificationHelperImpl) {
    instance.verificationHelperImpl = verificationHelperImpl;
  }

  public static void injectLimitsDataSource(
      MInsertOrEditAdFragment instance, LimitsDataSource limitsDataSource) {
    instance.limitsDataSource = limitsDataSource;
  }
}
