/*
 * Creates PhoneComponent instances from one PhoneDependencies object. factory() hands out a
 * Factory, and its create method rejects null and wraps the dependencies in PhoneComponentImpl.
 * Each getter reads its values from the held dependencies at call time and null-checks every one.
 * It then returns the value as is or builds an AdvertStatpoints or PhoneManager from it.
 */
package phonedi;

import analytics.AnalyticsTracker;

import app.mediator.FeatureProvider;
import app.phone.PhoneComponent;
import app.phone.PhoneDependencies;

import by.zalrezo.phone.PhoneManager;
import by.zalrezo.phone.PhoneManagerFactory;
import by.zalrezo.phone.analytics.AdvertStatpoints;

import dagger.internal.Preconditions;

/**
 * Wires the phone feature from PhoneDependencies. Nothing is scoped: every request builds its
 * binding anew.
 */
public final class DaggerPhoneComponent {
  /**
   * The class is never instantiated and serves only as the holder of factory().
   */
  private DaggerPhoneComponent() {
  }

  public static PhoneComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PhoneComponent.Factory {
    @Override
    public PhoneComponent create(PhoneDependencies phoneFeatureDependencies) {
      // A null dependencies object fails here, at creation, instead of at the first getter call.
      Preconditions.checkNotNull(phoneFeatureDependencies);
      return new PhoneComponentImpl(phoneFeatureDependencies);
    }
  }

  private static final class PhoneComponentImpl extends PhoneComponent {
    private final PhoneDependencies phoneDependencies;

    private PhoneComponentImpl(PhoneDependencies phoneDependenciesParam) {
      this.phoneDependencies = phoneDependenciesParam;
    }

    @Override
    public AdvertStatpoints getStatpoints() {
      // checkNotNullFromComponent throws if the dependencies return null for the statpoints API or
      // the dispatchers.
      return new AdvertStatpoints(
          Preconditions.checkNotNullFromComponent(phoneDependencies.getStatpointsApi()),
          Preconditions.checkNotNullFromComponent(phoneDependencies.getCoroutineDispatchers()));
    }

    @Override
    public FeatureProvider getAnalyticsProvider() {
      // The object from getDependencies() is returned as the analytics provider without wrapping.
      return Preconditions.checkNotNullFromComponent(phoneDependencies.getDependencies());
    }

    @Override
    public PhoneManager getPhoneManager() {
      return PhoneManagerFactory.newInstance(
          Preconditions.checkNotNullFromComponent(phoneDependencies.getPhoneInteractor()),
          Preconditions.checkNotNullFromComponent(phoneDependencies.getUserInfoRepository()));
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
      return Preconditions.checkNotNullFromComponent(phoneDependencies.getTracker());
    }
  }
}
