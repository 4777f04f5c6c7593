/*
 * Holds the five objects the main feature needs from outside and returns them through the
 * MainFeatureDependenciesComponent accessors. The Builder gathers them, and build() refuses to
 * proceed until all five are set. The constructor then copies the builder's references once, so
 * each accessor returns the same stored instance on every call.
 */
package by.zalrezo.main.di;

import by.zalrezo.mc.counter.CounterMessages;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

public final class DaggerMainFeatureComponent_MainFeatureDependenciesComponent implements MainFeatureComponent.MainFeatureDependenciesComponent {
  private Mediator mediator;

  private AuthorizationApi authorizationApi;

  private CounterMessages counterMessages;

  private VerificationHelper verificationHelper;

  private NetworkApi networkApi;

  private DaggerMainFeatureComponent_MainFeatureDependenciesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Copies references only; setting a builder field after build() does not reach an already
    // built component.
    this.mediator = builder.mediator;
    this.authorizationApi = builder.authorizationApi;
    this.counterMessages = builder.counterMessages;
    this.verificationHelper = builder.verificationHelper;
    this.networkApi = builder.networkApi;
  }

  /**
   * Accessors never return null: setters reject null and build() rejects any unset field.
   */
  @Override
  public Mediator mediator() {
    return mediator;
  }

  @Override
  public AuthorizationApi authorization() {
    return authorizationApi;
  }

  @Override
  public CounterMessages countMessages() {
    return counterMessages;
  }

  @Override
  public VerificationHelper verificationHelper() {
    return verificationHelper;
  }

  @Override
  public NetworkApi networkApi() {
    return networkApi;
  }

  /**
   * Setters return the builder for chaining and may be called in any order; calling one twice
   * keeps the last value.
   */
  public static final class Builder {
    private Mediator mediator;

    private AuthorizationApi authorizationApi;

    private CounterMessages counterMessages;

    private VerificationHelper verificationHelper;

    private NetworkApi networkApi;

    private Builder() {
    }

    /**
     * Checks run in a fixed order and only the first missing value is reported: with just mediator
     * set, the exception names NetworkApi even though three others are also missing.
     */
    public MainFeatureComponent.MainFeatureDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      if (networkApi == null) {
        throw new IllegalStateException(NetworkApi.class.getCanonicalName() + " must be set");
      }
      if (authorizationApi == null) {
        throw new IllegalStateException(AuthorizationApi.class.getCanonicalName() + " must be set");
      }
      if (counterMessages == null) {
        throw new IllegalStateException(CounterMessages.class.getCanonicalName() + " must be set");
      }
      if (verificationHelper == null) {
        throw new IllegalStateException(VerificationHelper.class.getCanonicalName() + " must be set");
      }
      // Only reached when all five fields are non-null.
      return new DaggerMainFeatureComponent_MainFeatureDependenciesComponent(this);
    }

    public Builder mediator(Mediator mediator) {
      // Rejects null right away, which is why build() only has to test for unset fields.
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public Builder networkApi(NetworkApi networkApi) {
      this.networkApi = Preconditions.checkNotNull(networkApi);
      return this;
    }

    public Builder authorizationApi(AuthorizationApi authorizationApi) {
      this.authorizationApi = Preconditions.checkNotNull(authorizationApi);
      return this;
    }

    public Builder counterMessages(CounterMessages counterMessages) {
      this.counterMessages = Preconditions.checkNotNull(counterMessages);
      return this;
    }

    public Builder verificationHelper(VerificationHelper verificationHelper) {
      this.verificationHelper = Preconditions.checkNotNull(verificationHelper);
      return this;
    }
  }
}
