/*
 * Builds a new view model factory each time an inject method runs and passes it to that activity's
 * members injector. The factory maps each support view model class to a provider and is wrapped in
 * ZalrezoViewModelProvider. Calls share only the dependencies object given to the builder. It is
 * read only when a provider is asked for a value, not when the map is built.
 */
package by.zalrezo.support.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.android.arch.ZalrezoViewModelProvider;
import by.zalrezo.support.ui.SupportActivity;
import by.zalrezo.support.ui.SupportActivityMembersInjector;
import by.zalrezo.support.ui.SupportViewModel;
import by.zalrezo.support.ui.SupportViewModel_Factory;
import by.zalrezo.support.ui.chat.ChatViewModelFactory_Factory;
import by.zalrezo.support.ui.chat.TalkMeChatActivity;
import by.zalrezo.support.ui.chat.TalkMeChatActivityMembersInjector;
import by.zalrezo.support.ui.chat.TalkMeChatViewModel;

import com.squareup.moshi.Moshi;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * The support feature graph, built from SupportFeatureDependencies alone: builder().dependencies(d)
 * returns the component, whose inject methods fill the view model factory of the support screens.
 * Nothing is scoped; each injection gets a new factory.
 */
public final class SupportFeature {
  /**
   * Set once by the builder and never null, because Builder.dependencies checks it before
   * construction.
   */
  private final SupportFeatureDependencies dependencies;

  private SupportFeature(SupportFeatureDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SupportActivity activity) {
    SupportActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
  }

  public void inject(TalkMeChatActivity activity) {
    TalkMeChatActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
  }

  /**
   * One entry per support view model; each provider reads the dependencies on every get.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private ViewModelProvider.Factory viewModelFactory() {
    // The map is sized for its two entries, and the raw casts let typed factories sit under the
    // ViewModel provider type. If the dependencies return null, checkNotNullFromComponent raises
    // it only when a model is created, not here. A new Moshi instance is built on each get.
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators =
        MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
            .put(SupportViewModel.class, (javax.inject.Provider) SupportViewModel_Factory.create(
                () -> Preconditions.checkNotNullFromComponent(dependencies.getTracker()),
                () -> Preconditions.checkNotNullFromComponent(dependencies.countersRepository())))
            .put(TalkMeChatViewModel.class, (javax.inject.Provider) ChatViewModelFactory_Factory.create(
                () -> Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig()),
                () -> new Moshi.Builder().build()))
            .build();
    return new ZalrezoViewModelProvider(creators);
  }

  public static final class Builder {
    private Builder() {
    }

    public SupportFeature dependencies(SupportFeatureDependencies dependencies) {
      // A null dependencies object fails here at build time, not later inside a provider.
      return new SupportFeature(Preconditions.checkNotNull(dependencies));
    }
  }
}
