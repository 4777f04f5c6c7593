/*
 * Holds the seven outside objects the ad-view feature needs and hands them out through the
 * AVComponent.AVFeatureDependenciesComponent interface. A caller gets a Builder from builder(),
 * passes each object to its setter, then calls build(). build() checks that all seven were set,
 * and the private constructor copies the builder's references into the component's fields through
 * initialize(). After that the component only returns those stored references and keeps no other
 * state.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

public final class DaggerAVComponent_AVFeatureDependenciesComponent implements AVComponent.AVFeatureDependenciesComponent {
  private NetworkApi networkApi;

  private AppProvider appProvider;

  private AppLocale appLocale;

  private Mediator mediator;

  private AdsMoshiProvider adsMoshiProvider;

  private AccountInfoProvider accountInfoProvider;

  private VerificationHelper verificationHelper;

  /**
   * Private so that a component can only come from Builder.build(), which has already rejected any
   * unset dependency; initialize therefore never copies a null.
   */
  private DaggerAVComponent_AVFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references, not the builder itself: setter calls made on the same builder after build()
   * leave an already-built component unchanged, and a second build() yields a separate component
   * with the new values.
   */
  private void initialize(final Builder builder) {
    this.networkApi = builder.networkApi;
    this.appProvider = builder.appProvider;
    this.appLocale = builder.appLocale;
    this.mediator = builder.mediator;
    this.adsMoshiProvider = builder.adsMoshiProvider;
    this.accountInfoProvider = builder.accountInfoProvider;
    this.verificationHelper = builder.verificationHelper;
  }

  /**
   * Each accessor returns the same object on every call, the one given to the builder; nothing is
   * created or looked up here.
   */
  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  @Override
  public AppProvider app() {
    return appProvider;
  }

  @Override
  public AppLocale locale() {
    return appLocale;
  }

  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public AdsMoshiProvider adsMoshiProvider() {
    return adsMoshiProvider;
  }

  @Override
  public AccountInfoProvider accountInfoProvider() {
    return accountInfoProvider;
  }

  @Override
  public VerificationHelper verificationHelper() {
    return verificationHelper;
  }

  public static final class Builder {
    private NetworkApi networkApi;

    private AppProvider appProvider;

    private AppLocale appLocale;

    private Mediator mediator;

    private AdsMoshiProvider adsMoshiProvider;

    private AccountInfoProvider accountInfoProvider;

    private VerificationHelper verificationHelper;

    private Builder() {
    }

    /**
     * Checks run in a fixed order starting with mediator, so when several dependencies are missing
     * only the first in that order is reported; for example, if networkApi and appLocale are both
     * unset, the message is NetworkApi's canonical class name followed by "must be set".
     */
    public AVComponent.AVFeatureDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (appProvider == null) {
        throw new IllegalStateException(AppProvider.class.getCanonicalName() + " must be set");
      }
      if (appLocale == null) {
        throw new IllegalStateException(AppLocale.class.getCanonicalName() + " must be set");
      }
      if (adsMoshiProvider == null) {
        throw new IllegalStateException(AdsMoshiProvider.class.getCanonicalName() + " must be set");
      }
      if (accountInfoProvider == null) {
        throw new IllegalStateException(AccountInfoProvider.class.getCanonicalName() + " must be set");
      }
      if (verificationHelper == null) {
        throw new IllegalStateException(VerificationHelper.class.getCanonicalName() + " must be set");
      }
      return new DaggerAVComponent_AVFeatureDependenciesComponent(this);
    }

    /**
     * Each setter rejects null at once through Dagger's Preconditions.checkNotNull instead of
     * waiting for build(), and returns this so calls can be chained; calling a setter twice keeps
     * the last value.
     */
    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder appProvider(AppProvider appProvider) {
      this.appProvider = Preconditions.checkNotNull(appProvider);
      return this;
    }

    public Builder appLocale(AppLocale appLocale) {
      this.appLocale = Preconditions.checkNotNull(appLocale);
      return this;
    }

    public Builder adsMoshiProvider(AdsMoshiProvider adsMoshiProvider) {
      this.adsMoshiProvider = Preconditions.checkNotNull(adsMoshiProvider);
      return this;
    }

    public Builder accountInfoProvider(AccountInfoProvider accountInfoProvider) {
      this.accountInfoProvider = Preconditions.checkNotNull(accountInfoProvider);
      return this;
    }

    public Builder verificationHelper(VerificationHelper verificationHelper) {
      this.verificationHelper = Preconditions.checkNotNull(verificationHelper);
      return this;
    }
  }
}
