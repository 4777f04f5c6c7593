/*
 * Builds and wires the filter feature's object graph from a module and a required dependency
 * holder. The Builder hands both to initialize, which turns them into a chain of providers; each
 * provider is created only after the providers it receives. Most providers are wrapped in
 * DoubleCheck, so their value is created once per component, on first use. Five ViewModel
 * providers are gathered into a class-keyed map that feeds a ViewModelProvider.Factory. The inject
 * methods hand that factory, the tracker, the locale and the mediator to activities and fragments.
 * Values from the dependency holder are read through small Source adapters that reject null.
 */
package by.zalrezo.re.filter.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.filter.FilterQueryComposer;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.filter.analytics.FilterTracker;
import by.zalrezo.re.filter.backend.FiltersApi;
import by.zalrezo.re.filter.interactor.FilterInteractor;
import by.zalrezo.re.filter.interactor.FilterInteractor_Factory;
import by.zalrezo.re.filter.interactor.GetAdvertsCountInteractor;
import by.zalrezo.re.filter.interactor.GetAdvertsCountInteractor_Factory;
import by.zalrezo.re.filter.interactor.GetFilterItemsInteractor;
import by.zalrezo.re.filter.interactor.GetFilterItemsInteractor_Factory;
import by.zalrezo.re.filter.interactor.SaveSearchInteractor;
import by.zalrezo.re.filter.interactor.SaveSearchInteractor_Factory;
import by.zalrezo.re.filter.ui.FilterActivity;
import by.zalrezo.re.filter.ui.FilterActivity_MembersInjector;
import by.zalrezo.re.filter.ui.FilterVM;
import by.zalrezo.re.filter.ui.FilterVM_Factory;
import by.zalrezo.re.filter.ui.FiltersFragment;
import by.zalrezo.re.filter.ui.FiltersFragment_MembersInjector;
import by.zalrezo.re.filter.ui.category.CategoryActivity;
import by.zalrezo.re.filter.ui.category.CategoryVM;
import by.zalrezo.re.filter.ui.category.CategoryVM_Factory;
import by.zalrezo.re.filter.ui.category.ParentVM;
import by.zalrezo.re.filter.ui.category.ParentVM_Factory;
import by.zalrezo.re.filter.ui.category.fragment.CategoriesFragment;
import by.zalrezo.re.filter.ui.category.fragment.CategoriesFragment_MembersInjector;
import by.zalrezo.re.filter.ui.category.fragment.ParentsFragment;
import by.zalrezo.re.filter.ui.category.fragment.ParentsFragment_MembersInjector;
import by.zalrezo.re.filter.ui.data.FilterItem;
import by.zalrezo.re.filter.ui.data.FilterItem_Converter_Factory;
import by.zalrezo.re.filter.ui.filters.FiltersForm;
import by.zalrezo.re.filter.ui.filters.FiltersForm_Factory;
import by.zalrezo.re.filter.ui.filters.FiltersVM;
import by.zalrezo.re.filter.ui.filters.FiltersVM_Factory;
import by.zalrezo.re.filter.ui.filters.FiltersPagerFragment;
import by.zalrezo.re.filter.ui.filters.FiltersPagerFragment_MembersInjector;
import by.zalrezo.re.filter.ui.location.LocationActivity;
import by.zalrezo.re.filter.ui.location.LocationActivity_MembersInjector;
import by.zalrezo.re.filter.ui.location.LocationVM;
import by.zalrezo.re.filter.ui.location.LocationVM_Factory;
import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.mediator.api.FilterFeatureApi;
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi;
import by.zalrezo.saved.search.SavedSearchApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component implementation whose providers are all built once in initialize and then only read by
 * filter() and the inject methods.
 */
@SuppressWarnings("unused")
public final class DaggerFilterFeatureComponent extends FilterFeatureComponent {
  /**
   * FilterVM provider wrapped in DoubleCheck, so every request for FilterVM through the map
   * returns the same instance for this component.
   */
  private Provider<ViewModel> bindsFilterVMProvider;

  private Provider<CategoryVM> categoryVMProvider;

  private Provider<ParentVM> parentVMProvider;

  /**
   * Kept for the inject methods, which read locale and mediator from it directly rather than
   * through the Source adapters.
   */
  private FilterFeatureDependencies filterFeatureDependencies;

  /**
   * The Source fields below call the dependency holder on every get(); they do not cache, so
   * memoizing is left to the DoubleCheck wrappers that consume them.
   */
  private MediatorSource mediatorProvider;

  private Provider<FilterFeatureApi> provideFilterFeatureApiProvider;

  private Provider<FilterTracker> provideFilterTrackerProvider;

  private FiltersSource filtersProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  /**
   * Unwrapped factory: it is kept so bindsFilterVMProvider can wrap it, and each direct get()
   * would build a new FilterVM.
   */
  private FilterVM_Factory filterVMProvider;

  private AppSource appProvider;

  private Provider<Resources> provideResourcesProvider;

  private LocaleSource localeProvider;

  private Provider<FilterItem.Converter> converterProvider;

  private ParametersRepositorySource parametersRepositoryProvider;

  private Provider<FilterInteractor> filterInteractorProvider;

  private Provider<GetFilterItemsInteractor> getFilterItemsInteractorProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<FiltersForm> filtersFormProvider;

  /**
   * Maps each ViewModel class to its provider; the ViewModel factory looks up classes in it, so a
   * ViewModel missing here cannot be supplied by that factory.
   */
  private Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Like locationVMProvider, left unwrapped, so each get() builds a fresh FiltersVM instead of
   * reusing one.
   */
  private FiltersVM_Factory filtersVMProvider;

  private LocationVM_Factory locationVMProvider;

  /**
   * Single ViewModelProvider.Factory instance shared by all fragments and activities injected by
   * this component.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<FilterQueryComposer> provideFilterQueryComposerProvider;

  private SavedSearchApiSource savedSearchApiProvider;

  private AccountInfoProviderSource accountInfoProvider;

  private Provider<SaveSearchInteractor> saveSearchInteractorProvider;

  private NetworkApiSource networkApiProvider;

  private Provider<FiltersApi> provideFiltersApiProvider;

  private Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider;

  /**
   * Private so instances come only from Builder.build, which guarantees the dependency holder is
   * set before initialize reads it.
   */
  private DaggerFilterFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the provider references they are passed, so each assignment must come after
   * the fields it uses; building a factory earlier would capture null and fail on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Mediator is read lazily here, only when the FilterFeatureApi provider is first asked for its
    // value.
    this.mediatorProvider = new MediatorSource(builder.filterFeatureDependencies);
    this.provideFilterFeatureApiProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideFilterFeatureApiFactory.create(
                builder.filterFeatureModule, mediatorProvider));
    this.provideFilterTrackerProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideFilterTrackerFactory.create(builder.filterFeatureModule));
    this.filtersProvider = new FiltersSource(builder.filterFeatureDependencies);
    this.provideSchedulersProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideSchedulersFactory.create(builder.filterFeatureModule));
    // Takes Filters and the scheduler provider; both must already be assigned, which is why they
    // are set just above.
    this.filterVMProvider =
        FilterVM_Factory.create(filtersProvider, provideSchedulersProvider);
    // The raw cast lets the FilterVM factory be stored as Provider<ViewModel> for the map;
    // DoubleCheck makes it one instance per component.
    this.bindsFilterVMProvider = DoubleCheck.provider((Provider) filterVMProvider);
    this.appProvider = new AppSource(builder.filterFeatureDependencies);
    this.provideResourcesProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideResourcesFactory.create(
                builder.filterFeatureModule, appProvider));
    this.localeProvider = new LocaleSource(builder.filterFeatureDependencies);
    this.converterProvider =
        DoubleCheck.provider(
            FilterItem_Converter_Factory.create(provideResourcesProvider, localeProvider));
    this.parametersRepositoryProvider = new ParametersRepositorySource(builder.filterFeatureDependencies);
    // Shared by FiltersForm, all five ViewModels and other consumers, so they all see one
    // FilterInteractor instance for this component.
    this.filterInteractorProvider = DoubleCheck.provider(FilterInteractor_Factory.create(filtersProvider, converterProvider, parametersRepositoryProvider, localeProvider));
    this.getFilterItemsInteractorProvider =
        DoubleCheck.provider(
            GetFilterItemsInteractor_Factory.create(filtersProvider, converterProvider));
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideAppPreferencesFactory.create(
                builder.filterFeatureModule, appProvider));
    this.filtersFormProvider =
        DoubleCheck.provider(
            FiltersForm_Factory.create(
                getFilterItemsInteractorProvider,
                filterInteractorProvider,
                provideAppPreferencesProvider));
    this.provideFilterQueryComposerProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideFilterQueryComposerFactory.create(
                builder.filterFeatureModule));
    this.savedSearchApiProvider = new SavedSearchApiSource(builder.filterFeatureDependencies);
    this.accountInfoProvider = new AccountInfoProviderSource(builder.filterFeatureDependencies);
    this.saveSearchInteractorProvider =
        DoubleCheck.provider(
            SaveSearchInteractor_Factory.create(
                provideFilterQueryComposerProvider, savedSearchApiProvider, accountInfoProvider));
    this.networkApiProvider = new NetworkApiSource(builder.filterFeatureDependencies);
    this.provideFiltersApiProvider =
            DoubleCheck.provider(
            FilterFeatureModule_ProvideFiltersApiFactory.create(
                    builder.filterFeatureModule, networkApiProvider));
    // Reuses the single query composer also passed to SaveSearchInteractor, so both compose
    // queries with the same object.
    this.getAdvertsCountInteractorProvider =
            DoubleCheck.provider(
                    GetAdvertsCountInteractor_Factory.create(
                            provideFiltersApiProvider, provideFilterQueryComposerProvider, filtersProvider));
    // The nine providers are passed in the order FiltersVM_Factory.create expects; swapping two of
    // the same type would compile but mix them up.
    this.filtersVMProvider =
        FiltersVM_Factory.create(
                filterInteractorProvider,
                filtersFormProvider,
                saveSearchInteractorProvider,
                getAdvertsCountInteractorProvider,
                provideSchedulersProvider,
                localeProvider,
                provideAppPreferencesProvider,
                provideFilterTrackerProvider,
                accountInfoProvider);
    // Also unwrapped, so each LocationVM request creates a new instance.
    this.locationVMProvider =
        LocationVM_Factory.create(localeProvider, provideSchedulersProvider, filterInteractorProvider, provideAppPreferencesProvider);
    this.categoryVMProvider =
        DoubleCheck.provider(
            CategoryVM_Factory.create(
                filterInteractorProvider,
                provideSchedulersProvider,
                provideResourcesProvider,
                    provideFilterTrackerProvider));
    this.parentVMProvider =
        DoubleCheck.provider(
            ParentVM_Factory.create(
                filterInteractorProvider, provideSchedulersProvider, provideResourcesProvider));
    // The 5 is the size for the five entries put below; the raw casts let differently typed
    // providers share the Provider<ViewModel> value type.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builder(5)
            .put(
                FilterVM.class,
                (javax.inject.Provider) bindsFilterVMProvider)
            .put(FiltersVM.class, (javax.inject.Provider) filtersVMProvider)
            .put(LocationVM.class, (javax.inject.Provider) locationVMProvider)
            .put(CategoryVM.class, (javax.inject.Provider) categoryVMProvider)
            .put(ParentVM.class, (javax.inject.Provider) parentVMProvider)
            .build();
    // Needs the finished map, so it is built last among the providers.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            FilterFeatureModule_ProvideViewModelFactoryFactory.create(
                builder.filterFeatureModule,
                mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned last; it is only read later by inject methods, never during initialize itself.
    this.filterFeatureDependencies = builder.filterFeatureDependencies;
  }

  /**
   * Returns the memoized FilterFeatureApi; the first call triggers the mediator read and can throw
   * if the holder returns null.
   */
  @Override
  public FilterFeatureApi filter() {
    return provideFilterFeatureApiProvider.get();
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  @Override
  public void inject(FiltersFragment filtersFragment) {
    injectFiltersFragment(filtersFragment);
  }

  @Override
  public void inject(LocationActivity locationActivity) {
    injectLocationActivity(locationActivity);
  }

  /**
   * Leaves the activity untouched; no members are injected.
   */
  @Override
  public void inject(CategoryActivity categoryActivity) {}

  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    injectCategoriesFragment(categoriesFragment);
  }

  @Override
  public void inject(ParentsFragment parentsFragment) {
    injectParentsFragment(parentsFragment);
  }

  /**
   * The tracker passed here is the same memoized instance given to every other injected screen.
   */
  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectTracker(instance, provideFilterTrackerProvider.get());
    return instance;
  }

  /**
   * Members are set in this order: ViewModel factory, locale, tracker, mediator.
   */
  private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
    FiltersFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    // Reads locale straight from the holder and throws NullPointerException with this message if
    // it returns null, matching what LocaleSource does.
    FiltersFragment_MembersInjector.injectAppLocale(
        instance,
        Preconditions.checkNotNull(
            filterFeatureDependencies.locale(), "Cannot return null from a non-@Nullable component method"));
    FiltersFragment_MembersInjector.injectTracker(
        instance, provideFilterTrackerProvider.get());
    FiltersFragment_MembersInjector.injectMediator(
        instance, Preconditions.checkNotNull(filterFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the shared ViewModel factory, so a LocationVM it requests is built fresh each time,
   * while a FilterVM from the same factory is reused.
   */
  private LocationActivity injectLocationActivity(LocationActivity instance) {
    LocationActivity_MembersInjector.injectViewModelProvider(
        instance, provideViewModelFactoryProvider.get());
    LocationActivity_MembersInjector.injectFilterTracker(
        instance, provideFilterTrackerProvider.get());
    return instance;
  }

  @Override
  public void inject(FiltersPagerFragment filtersPagerFragment) {
    injectFiltersPagerFragment(filtersPagerFragment);
  }

  private FiltersPagerFragment injectFiltersPagerFragment(FiltersPagerFragment instance) {
    FiltersPagerFragment_MembersInjector.injectViewModelProvider(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    CategoriesFragment_MembersInjector.injectViewModelProvider(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  private ParentsFragment injectParentsFragment(ParentsFragment instance) {
    ParentsFragment_MembersInjector.injectViewModelProvider(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the module and dependency holder; only the holder is mandatory.
   */
  public static final class Builder {
    private FilterFeatureModule filterFeatureModule;

    private FilterFeatureDependencies filterFeatureDependencies;

    private Builder() {}

    /**
     * A missing module is replaced by a default-constructed one, but a missing dependency holder
     * stops the build with IllegalStateException naming FilterFeatureDependencies.
     */
    public FilterFeatureComponent build() {
      if (filterFeatureModule == null) {
        this.filterFeatureModule = new FilterFeatureModule();
      }
      if (filterFeatureDependencies == null) {
        throw new IllegalStateException(
            FilterFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterFeatureComponent(this);
    }

    /**
     * Rejects null immediately, so a null module is reported here rather than silently replaced by
     * the default in build.
     */
    public Builder filterFeatureModule(FilterFeatureModule filterFeatureModule) {
      this.filterFeatureModule = Preconditions.checkNotNull(filterFeatureModule);
      return this;
    }

    /**
     * Rejects null at the call site; leaving it unset instead fails only when build is called.
     */
    public Builder filterFeatureDependencies(FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = Preconditions.checkNotNull(filterFeatureDependencies);
      return this;
    }
  }

  /**
   * Adapts the holder's mediator() to a Provider; each get() calls the holder again and throws
   * NullPointerException with the message if it returns null.
   */
  private static class MediatorSource implements javax.inject.Provider<Mediator> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    MediatorSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public Mediator get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.mediator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for filters(); FilterVM, FilterInteractor, GetFilterItemsInteractor and
   * GetAdvertsCountInteractor read Filters through it.
   */
  private static class FiltersSource implements javax.inject.Provider<Filters> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    FiltersSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public Filters get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.filters(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppProvider to the Resources and AppPreferences module providers, which call it once
   * each because they are memoized.
   */
  private static class AppSource implements javax.inject.Provider<AppProvider> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    AppSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * LocaleSource is passed unwrapped, so FilterItem.Converter, FilterInteractor and the ViewModels
   * read locale() again on each get().
   */
  private static class LocaleSource implements javax.inject.Provider<AppLocale> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    LocaleSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.locale(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ParametersRepositorySource implements javax.inject.Provider<ParametersRepositoryApi> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    ParametersRepositorySource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public ParametersRepositoryApi get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.parametersRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SavedSearchApiSource implements javax.inject.Provider<SavedSearchApi> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    SavedSearchApiSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public SavedSearchApi get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.savedSearchApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountInfoProviderSource implements javax.inject.Provider<AccountInfoProvider> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    AccountInfoProviderSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public AccountInfoProvider get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.accountInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the memoized FiltersApi provider, so networkApi() is called at most once per
   * component on that path.
   */
  private static class NetworkApiSource implements javax.inject.Provider<NetworkApi> {
    private final FilterFeatureDependencies filterFeatureDependencies;

    NetworkApiSource(final FilterFeatureDependencies filterFeatureDependencies) {
      this.filterFeatureDependencies = filterFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(filterFeatureDependencies.networkApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
