package by.zalrezo.daldador.di;

import by.zalrezo.daldador.ui.FavoriteAdvertsFragment;

import dagger.internal.Preconditions;

/**
 * Wires the favorite-adverts feature graph. FavoriteAdvertsFragment no longer has fields for this
 * graph to inject (it is wired by DaggerFavoriteAdvertsComponent of the app graph), so inject is a
 * no-op and none of FavoriteAdvertsModule's bindings is reached; the dependencies are still
 * required by build().
 */
public final class DaggerFavoriteAdvertsFeatureComponent extends FavoriteAdvertsFeatureComponent {
  private DaggerFavoriteAdvertsFeatureComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FavoriteAdvertsFragment favoriteAdvertsFragment) {
  }

  public static final class Builder {
    private FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    private Builder() {
    }

    public FavoriteAdvertsFeatureComponent build() {
      if (favoriteAdvertsFeatureDependencies == null) {
        throw new IllegalStateException(FavoriteAdvertsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoriteAdvertsFeatureComponent(this);
    }

    /**
     * The module is only null-checked and then discarded, so passing it changes nothing.
     */
    @Deprecated
    public Builder favoriteAdvertsModule(FavoriteAdvertsModule favoriteAdvertsModule) {
      Preconditions.checkNotNull(favoriteAdvertsModule);
      return this;
    }

    public Builder favoriteAdvertsFeatureDependencies(
        FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = Preconditions.<FavoriteAdvertsFeatureDependencies>checkNotNull(favoriteAdvertsFeatureDependencies);
      return this;
    }
  }
}
