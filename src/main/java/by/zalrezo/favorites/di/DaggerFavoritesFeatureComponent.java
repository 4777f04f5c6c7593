package by.zalrezo.favorites.di;

import by.zalrezo.favorites.ui.FavoritesFragment;
import by.zalrezo.favorites.ui.FavoritesFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The only real input is FavoritesFeatureDependencies, and the fragment receives just its
 * mediator.
 */
public final class DaggerFavoritesFeatureComponent extends FavoritesFeatureComponent {
  private FavoritesFeatureDependencies favoritesFeatureDependencies;

  private DaggerFavoritesFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.favoritesFeatureDependencies = builder.favoritesFeatureDependencies;
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    injectFavoritesFragment(fragment);
  }

  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    // A null mediator from the dependencies fails here with a NullPointerException carrying this
    // message, rather than later inside the fragment.
    FavoritesFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(favoritesFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FavoritesFeatureDependencies favoritesFeatureDependencies;

    private Builder() {
    }

    /**
     * Building without dependencies fails at once with an IllegalStateException naming the missing
     * type.
     */
    public FavoritesFeatureComponent build() {
      if (favoritesFeatureDependencies == null) {
        throw new IllegalStateException(FavoritesFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesFeatureComponent(this);
    }

    /**
     * The module is only null-checked and then discarded, so passing it changes nothing.
     */
    @Deprecated
    public Builder favoritesModule(FavoritesModule favoritesModule) {
      Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    public Builder favoritesFeatureDependencies(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = Preconditions.checkNotNull(favoritesFeatureDependencies);
      return this;
    }
  }
}
