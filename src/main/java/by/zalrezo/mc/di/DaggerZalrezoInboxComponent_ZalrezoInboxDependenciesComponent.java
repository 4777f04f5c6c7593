/*
 * Holds the four outside services the inbox component needs, namely mediator, verification helper,
 * authorization API and network API, and returns them through the
 * ZalrezoInboxDependenciesComponent methods. The builder collects them, build checks that all four
 * are present, and initialize copies them into fields once. Each getter then returns the same
 * stored instance. The inbox component's adapters call these getters on every get(), so they see
 * one object per service.
 */
package by.zalrezo.mc.di;

import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

public final class DaggerZalrezoInboxComponent_ZalrezoInboxDependenciesComponent implements
    ZalrezoInboxComponent.ZalrezoInboxDependenciesComponent {
  private Mediator mediator;

  private VerificationHelper verificationHelper;

  private AuthorizationApi authorizationApi;

  private NetworkApi networkApi;

  private DaggerZalrezoInboxComponent_ZalrezoInboxDependenciesComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references only, so later changes to the builder do not reach a component that is
   * already built.
   */
  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
    this.verificationHelper = builder.verificationHelper;
    this.authorizationApi = builder.authorizationApi;
    this.networkApi = builder.networkApi;
  }

  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public VerificationHelper verificationHelper() {
    return verificationHelper;
  }

  @Override
  public AuthorizationApi authorizationApi() {
    return authorizationApi;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  public static final class Builder {
    private Mediator mediator;

    private VerificationHelper verificationHelper;

    private AuthorizationApi authorizationApi;

    private NetworkApi networkApi;

    private Builder() {}

    /**
     * Checks run in the order mediator, authorization API, verification helper, network API. With
     * none set, the exception names Mediator, and only the first missing service is reported.
     */
    public ZalrezoInboxComponent.ZalrezoInboxDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      if (verificationHelper == null) {
        throw new IllegalStateException(VerificationHelper.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      return new DaggerZalrezoInboxComponent_ZalrezoInboxDependenciesComponent(this);
    }

    /**
     * Null is refused here with NullPointerException, before build runs. A second call overwrites
     * the first value.
     */
    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder authorizationApi(AuthorizationApi authorizationApi) {
      this.authorizationApi = Preconditions.checkNotNull(authorizationApi);
      return this;
    }

    public Builder verificationHelper(VerificationHelper verificationHelper) {
      this.verificationHelper = Preconditions.checkNotNull(verificationHelper);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }
  }
}
