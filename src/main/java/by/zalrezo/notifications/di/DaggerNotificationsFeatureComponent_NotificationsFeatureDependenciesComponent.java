/*
 * Exposes a Mediator as NotificationsFeatureDependenciesComponent. The builder takes the mediator,
 * build() refuses to proceed without one, and mediator() hands back the same reference on every
 * call.
 */
package by.zalrezo.notifications.di;

import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

/**
 * A plain holder that passes the mediator through with no providers or caching.
 */
public final class DaggerNotificationsFeatureComponent_NotificationsFeatureDependenciesComponent implements NotificationsFeatureComponent.NotificationsFeatureDependenciesComponent {
  /**
   * Assigned once in initialize from the builder.
   */
  private Mediator mediator;

  private DaggerNotificationsFeatureComponent_NotificationsFeatureDependenciesComponent(
      Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
  }

  @Override
  public Mediator mediator() {
    return mediator;
  }

  public static final class Builder {
    private Mediator mediator;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException, so build() only fails for a builder whose
     * mediator was never set.
     */
    public Builder mediator(Mediator mediator) {
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }

    public NotificationsFeatureComponent.NotificationsFeatureDependenciesComponent build() {
      // Fails with an IllegalStateException naming the Mediator class.
      if(mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsFeatureComponent_NotificationsFeatureDependenciesComponent(this);
    }
  }
}
