/*
 * Holds one Mediator given through its Builder and returns it from mediator(), the method declared
 * by ActionsFeatureComponent.ActionsFeatureDependenciesComponent. The Builder will not build
 * without a mediator, so mediator() here never returns null.
 */
package by.zalrezo.actions.di;

import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Preconditions;

public final  class DaggerActionsFeatureComponent_ActionsFeatureDependenciesComponent implements ActionsFeatureComponent.ActionsFeatureDependenciesComponent {
  private Mediator mediator;

  private DaggerActionsFeatureComponent_ActionsFeatureDependenciesComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.mediator = builder.mediator;
  }

  @Override
  public Mediator mediator() {
    // Returns the same instance on every call, since the field is assigned only once, in
    // initialize.
    return mediator;
  }

  public static final class Builder {
    private Mediator mediator;

    private Builder() {
    }

    public ActionsFeatureComponent.ActionsFeatureDependenciesComponent build() {
      if (mediator == null) {
        throw new IllegalStateException(Mediator.class.getCanonicalName() + " must be set");
      }
      return new DaggerActionsFeatureComponent_ActionsFeatureDependenciesComponent(this);
    }

    public Builder mediator(Mediator mediator) {
      // Null throws NullPointerException at once; calling this twice keeps the second mediator.
      this.mediator = Preconditions.checkNotNull(mediator);
      return this;
    }
  }
}
