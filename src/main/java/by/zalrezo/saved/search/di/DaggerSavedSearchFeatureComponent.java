/*
 * Wires the saved-searches feature. Its Builder takes a required SavedSearchFeatureDependencies
 * and an optional SavedSearchModule. initialize links providers for the locale, context, item
 * converter, dependencies and SavedSearchesVM, then builds a ViewModelProvider.Factory from a
 * one-entry class-to-provider map. inject sets a SavedSearchesFragment's view-model factory and
 * mediator from this graph. Values wrapped in DoubleCheck are created on first get and reused for
 * the component's lifetime, while the two delegate classes read from the dependencies object on
 * every get.
 */
package by.zalrezo.saved.search.di;

import app.savedsearch.wiring.SavedSearchDependencies;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.saved.search.SavedSearchApi;
import by.zalrezo.saved.search.ui.SavedSearchesFragment;
import by.zalrezo.saved.search.ui.SavedSearchesFragment_MembersInjector;
import by.zalrezo.saved.search.ui.SavedSearchesVM;
import by.zalrezo.saved.search.ui.data.SavedSearchItem;
import by.zalrezo.saved.search.ui.data.SavedSearchItem_Converter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSavedSearchFeatureComponent extends SavedSearchFeatureComponent {
  // Not cached: the API is read from the dependencies object each time this provider is asked.
  private SavedSearchApiDelegate savedSearchApiProvider;

  private Provider<AppLocale> provideAppLocaleProvider;

  private AppProviderDelegate appProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SavedSearchItem.Converter> converterProvider;

  private Provider<SavedSearchDependencies> provideSavedSearchDependenciesProvider;

  private SavedSearchModule_ProvideSavedSearchesVMFactory provideSavedSearchesVMProvider;

  // Holds exactly one entry, keyed by SavedSearchesVM.class, so the map has no provider for any
  // other ViewModel class.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private SavedSearchModule savedSearchModule;

  private DaggerSavedSearchFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters because each provider receives the ones it depends on. appProvider must exist
    // before the context and dependencies providers, and the converter needs the locale and
    // context providers already assigned.
    this.savedSearchApiProvider = new SavedSearchApiDelegate(builder.savedSearchFeatureDependencies);
    this.provideAppLocaleProvider = DoubleCheck.provider(SavedSearchModule_ProvideAppLocaleFactory.create(builder.savedSearchModule));
    this.appProvider = new AppProviderDelegate(builder.savedSearchFeatureDependencies);
    // The AppProvider is read lazily: the delegate is called only when the context is first
    // requested, and after that DoubleCheck returns the same Context.
    this.provideContextProvider = DoubleCheck.provider(SavedSearchModule_ProvideContextFactory.create(builder.savedSearchModule, appProvider));
    this.converterProvider = DoubleCheck.provider(SavedSearchItem_Converter_Factory.create(provideAppLocaleProvider, provideContextProvider));
    this.provideSavedSearchDependenciesProvider = DoubleCheck.provider(SavedSearchModule_ProvideSavedSearchDependenciesFactory.create(builder.savedSearchModule, appProvider));
    // This is not wrapped in DoubleCheck, so each request through the view-model map builds a new
    // SavedSearchesVM. The converter and context it receives are the component's single
    // instances.
    this.provideSavedSearchesVMProvider = SavedSearchModule_ProvideSavedSearchesVMFactory.create(builder.savedSearchModule, provideSavedSearchDependenciesProvider, savedSearchApiProvider, converterProvider, provideContextProvider);
    // The raw Provider cast lets the typed SavedSearchesVM provider sit in a map of
    // Provider<ViewModel>. The builder is sized for one entry.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SavedSearchesVM.class, (Provider) provideSavedSearchesVMProvider).build();
    // Cached, so every fragment injected by this component shares one ViewModelProvider.Factory
    // backed by the same map.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(SavedSearchModule_ProvideViewModelFactoryFactory.create(builder.savedSearchModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Kept for the unscoped feature provider, read at injection time.
    this.savedSearchModule = builder.savedSearchModule;
  }

  @Override
  public void inject(SavedSearchesFragment fragment) {
    injectSavedSearchesFragment(fragment);
  }

  // The mediator is rebuilt by the module on each injection, but the dependencies it wraps come
  // from the cached provider. The view-model factory is likewise the shared cached instance.
  private SavedSearchesFragment injectSavedSearchesFragment(SavedSearchesFragment instance) {
    SavedSearchesFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    SavedSearchesFragment_MembersInjector.injectMediator(instance, SavedSearchModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(savedSearchModule, provideSavedSearchDependenciesProvider.get()));
    return instance;
  }

  public static final class Builder {
    private SavedSearchModule savedSearchModule;

    private SavedSearchFeatureDependencies savedSearchFeatureDependencies;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default instance, but missing dependencies throw
     * IllegalStateException naming the type. Calling build again returns a separate component with
     * its own cached instances, reusing whatever module the builder now holds.
     */
    public SavedSearchFeatureComponent build() {
      if (savedSearchModule == null) {
        this.savedSearchModule = new SavedSearchModule();
      }
      if (savedSearchFeatureDependencies == null) {
        throw new IllegalStateException(SavedSearchFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerSavedSearchFeatureComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, so the null check in build triggers only when this
     * setter was never called.
     */
    public Builder savedSearchModule(SavedSearchModule savedSearchModule) {
      this.savedSearchModule = Preconditions.checkNotNull(savedSearchModule);
      return this;
    }

    public Builder savedSearchFeatureDependencies(SavedSearchFeatureDependencies savedSearchFeatureDependencies) {
      this.savedSearchFeatureDependencies = Preconditions.checkNotNull(savedSearchFeatureDependencies);
      return this;
    }
  }

  // Calls savedSearchApi() on every get and throws NullPointerException if that returns null.
  private static class SavedSearchApiDelegate implements Provider<SavedSearchApi> {
    private final SavedSearchFeatureDependencies savedSearchFeatureDependencies;

    SavedSearchApiDelegate(SavedSearchFeatureDependencies savedSearchFeatureDependencies) {
      this.savedSearchFeatureDependencies = savedSearchFeatureDependencies;
    }

    @Override
    public SavedSearchApi get() {
      return Preconditions.checkNotNull(savedSearchFeatureDependencies.savedSearchApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same per-call lookup, for app(). The context and dependencies providers call it only when
  // their own cached value is first created.
  private static class AppProviderDelegate implements Provider<AppProvider> {
    private final SavedSearchFeatureDependencies savedSearchFeatureDependencies;

    AppProviderDelegate(SavedSearchFeatureDependencies savedSearchFeatureDependencies) {
      this.savedSearchFeatureDependencies = savedSearchFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(savedSearchFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
