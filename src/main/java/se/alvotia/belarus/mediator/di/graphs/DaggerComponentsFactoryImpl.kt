/*
 * Builds each feature's Dagger component on demand and caches it, so each later request for the
 * same class gets the stored instance back. A request first checks the store, then sets up the
 * network API once, then picks the generated dependencies builder for the requested class. It
 * fills that builder with shared objects and passes the result to that feature component's static
 * initAndGet or get, then stores what comes back. The shared objects are created lazily and once:
 * lateinit fields are filled by getters that take a Context, and lazy delegates are used for the
 * rest. Most lazies read networkApi, so they are only usable after initNetworkApi has run.
 */
package se.alvotia.belarus.mediator.di.graphs

import android.app.Application
import android.content.Context

import by.zalrezo.actions.di.ActionsFeatureComponent
import by.zalrezo.actions.di.DaggerActionsFeatureComponent_ActionsFeatureDependenciesComponent
import by.zalrezo.solranor.di.AdvertInsertionComponent
import by.zalrezo.solranor.di.DaggerAdvertInsertionComponent_AdvertInsertionDependenciesComponent
import by.zalrezo.adview.di.AVComponent
import by.zalrezo.adview.di.DaggerAVComponent_AVFeatureDependenciesComponent
import by.zalrezo.deactivation.di.DaggerDeactivationComponent_DeactivationFeatureDependenciesComponent
import by.zalrezo.deactivation.di.DeactivationComponent
import by.zalrezo.deeplinks.di.DaggerDeeplinksFeatureComponent_DeeplinksFeatureDependenciesComponent
import by.zalrezo.deeplinks.di.DeeplinksFeatureComponent
import by.zalrezo.daldador.di.DaggerFavoriteAdvertsFeatureComponent_FavoriteAdvertsFeatureDependenciesComponent
import by.zalrezo.daldador.di.FavoriteAdvertsFeatureComponent
import by.zalrezo.favorites.di.DaggerFavoritesFeatureComponent_FavoritesDependenciesComponent
import by.zalrezo.favorites.di.FavoritesFeatureComponent
import by.zalrezo.feature.delivery.di.DaggerDeliveryFeatureComponent_DeliveryFeatureDependenciesComponent
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.feature.vas.limits.di.DaggerLimitsComponent_LimitsFeatureDependenciesComponent
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import by.zalrezo.main.di.DaggerMainFeatureComponent_MainFeatureDependenciesComponent
import by.zalrezo.main.di.MainFeatureComponent
import by.zalrezo.mc.counter.CounterMessages
import by.zalrezo.mc.di.DaggerZalrezoInboxComponent_ZalrezoInboxDependenciesComponent
import by.zalrezo.mc.di.ZalrezoInboxComponent
import by.zalrezo.menu.di.DaggerMenuFeatureComponent_MenuFeatureDependenciesComponent
import by.zalrezo.menu.di.MenuFeatureComponent
import by.zalrezo.news.di.DaggerNewsFeatureComponent_NewsFeatureDependenciesComponent
import by.zalrezo.news.di.NewsFeatureComponent
import by.zalrezo.notifications.di.DaggerNotificationsFeatureComponent_NotificationsFeatureDependenciesComponent
import by.zalrezo.notifications.di.NotificationsFeatureComponent
import by.zalrezo.profile.di.DaggerProfileFeatureComponent_ProfileFeatureDependenciesComponent
import by.zalrezo.profile.di.ProfileFeatureComponent
import by.zalrezo.re.auth.interceptors.LegacyCompatibleAuthInterceptor
import by.zalrezo.re.auth.login.Authorization
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.di.DaggerComponentsStore
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.filter.backend.AutoBrandsApi
import by.zalrezo.re.filter.backend.AutoBrandsRepositoryImpl
import by.zalrezo.re.filter.backend.FiltersApi
import by.zalrezo.re.filter.di.DaggerFilterFeatureComponent_FilterFeatureDependenciesComponent
import by.zalrezo.re.filter.di.FilterFeatureComponent
import by.zalrezo.re.filter.filter.FilterProducer
import by.zalrezo.re.listing.di.DaggerListingFeatureComponent_ListingFeatureDependenciesComponent
import by.zalrezo.re.listing.di.ListingFeatureComponent
import by.zalrezo.lanvomex.di.DaggerLanvoMexFeatureComponent_LanvoMexFeatureDependenciesComponent
import by.zalrezo.lanvomex.di.LanvoMexFeatureComponent
import by.zalrezo.saved.search.SavedSearchApi
import by.zalrezo.saved.search.di.DaggerSavedSearchFeatureComponent_SavedSearchDependenciesComponent
import by.zalrezo.saved.search.di.SavedSearchFeatureComponent
import by.zalrezo.search.moshi.AdsMoshiProvider
import by.zalrezo.settings.di.DaggerSettingsFeatureComponent_SettingsFeatureDependenciesComponent
import by.zalrezo.settings.di.SettingsFeatureComponent

import com.oblera.domain.messaging.ui.MessagingUIObjectLocator

import se.alvotia.belarus.http.AccountInfoProviderImpl
import se.alvotia.belarus.http.SharedHttpService
import se.alvotia.belarus.mediator.MediatorZalrezo
import se.alvotia.belarus.mediator.OnAuthFailedListenerImpl
import se.alvotia.belarus.mediator.di.AppComponent
import se.alvotia.belarus.mediator.di.AppProviderAndroid
import se.alvotia.belarus.mediator.di.DaggerAppComponent_AppDependenciesComponent
import se.alvotia.belarus.messaging.ObjectLocator
import se.alvotia.belarus.signup.util.VerificationHelperImpl

/**
 * Open, with protected state and helpers, so a subclass can reuse the same shared objects and
 * store.
 */
open class DaggerComponentsFactoryImpl : DaggerComponentsFactory {

    /**
     * Holds the components built so far; get looks up the requested class here before building and
     * puts each new component here after building it.
     */
    private val daggerComponentsStore = DaggerComponentsStore()

    /**
     * Set only by initNetworkApi; reading it earlier, directly or through filtersApi,
     * autoBrandsApi, savedSearchApi or phoneVerificiationHelper, throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var networkApi: NetworkApi
    /**
     * Filled by getAppProvider; authorizationApi reads this field directly rather than through the
     * getter, so getAppProvider must have run before that lazy is first touched.
     */
    protected lateinit var appProvider: AppProvider

    /**
     * Filled on the first getAppPreferences call; later calls return it and ignore their Context.
     */
    protected lateinit var appPreferences: AppPreferences

    /**
     * Filled on the first getCounterMessages call; only the MainFeatureComponent branch requests
     * it.
     */
    protected lateinit var counterMessages: CounterMessages

    /**
     * Built on first access from the already set appProvider; inside get this is reached only
     * after initNetworkApi has called getAppProvider, so the field is set by then.
     */
    protected val authorizationApi: Authorization by lazy {
        Authorization(appProvider.app(), MediatorZalrezo, DefaultSessionImpl)
    }

    /**
     * Filled once by getFilters, so Listing, Filter, FavoriteAdverts and AppComponent all receive
     * the same Filters object.
     */
    protected lateinit var filters: Filters

    /**
     * Built from the network call factory on first use, so networkApi must already be set.
     */
    protected val filtersApi: FiltersApi by lazy {
        FiltersApi.get(networkApi.callFactory)
    }

    /**
     * Internal, unlike its protected neighbours; read here only to build the auto brands
     * repository inside parametersRepositoryApi.
     */
    internal val autoBrandsApi: AutoBrandsApi by lazy {
        AutoBrandsApi.get(networkApi.callFactory)
    }

    /**
     * One helper wraps a SharedHttpService made from networkApi and is passed to the AV,
     * AdvertInsertion, Main and inbox builders.
     */
    protected val phoneVerificiationHelper: VerificationHelperImpl by lazy {
        VerificationHelperImpl(SharedHttpService.create(networkApi))
    }

    /**
     * Passed only to the FavoriteAdverts builder; the Listing, AV and Delivery branches call
     * AdsMoshiProvider.get() themselves.
     */
    protected val moshiAdsProvider: AdsMoshiProvider by lazy { AdsMoshiProvider.get() }

    /**
     * Created on first access, which in get happens inside initNetworkApi, because NetworkApi.get
     * takes the locale as its first argument.
     */
    protected val appLocale: AppLocale by lazy { AppLocale.get() }

    /**
     * Given to the Filter builder; the SavedSearch branch builds its own SavedSearchApi from the
     * call factory instead of using this field.
     */
    protected val savedSearchApi: SavedSearchApi by lazy {
        SavedSearchApi.create(networkApi.callFactory)
    }

    /**
     * Combines filtersApi with an AutoBrandsRepositoryImpl over autoBrandsApi, so its first access
     * forces both of those lazies and therefore needs networkApi.
     */
    protected val parametersRepositoryApi: FiltersApi.ParametersRepositoryApiAndroid by lazy {
        FiltersApi.ParametersRepositoryApiAndroid(
            filtersApi,
            AutoBrandsRepositoryImpl(autoBrandsApi)
        )
    }


    /**
     * Lets subclasses reach the same store that get reads and writes.
     */
    protected fun getDaggerComponentsStore(): DaggerComponentsStore {
        return daggerComponentsStore
    }

    /**
     * Creates Filters on the first call only: it reads parametersRepositoryApi, which needs
     * networkApi, and builds a FilterProducer from the shared preferences. The Context matters
     * only on that first call.
     */
    protected fun getFilters(context: Context): Filters {
        if (!::filters.isInitialized) {
            filters = Filters(
                parametersRepositoryApi,
                FilterProducer(getAppPreferences(context))
            )
        }
        return filters
    }

    /**
     * Runs at most once; get calls it before any builder, so all the network-backed lazies and
     * branches can rely on networkApi being set.
     */
    protected fun initNetworkApi(context: Context) {
        if (::networkApi.isInitialized) {
            return
        }

        // Uses the Context from the first call both for the app provider and for the auth failure
        // listener inside the interceptor; Contexts passed to later calls are never used here.
        networkApi = NetworkApi.get(
            appLocale,
            getAppProvider(context),
            LegacyCompatibleAuthInterceptor(
                onAuthFailedListener = OnAuthFailedListenerImpl(context, MediatorZalrezo)
            )
        )
    }

    /**
     * Lazily fetches the preferences instance on the first call; public so code outside the
     * factory can share the same object.
     */
    fun getAppPreferences(context: Context): AppPreferences {
        if (!::appPreferences.isInitialized) {
            appPreferences = AppPreferences.getInstance(context)
        }
        return appPreferences
    }

    /**
     * Wraps the first Context passed into an AppProviderAndroid; every builder and
     * authorizationApi then use that same provider.
     */
    fun getAppProvider(context: Context): AppProvider {
        if (!::appProvider.isInitialized) {
            appProvider = AppProviderAndroid(context)
        }
        return appProvider
    }

    /**
     * Builds CounterMessages on the first call from the messaging object locator. It gets the
     * locator for the application context and casts it to MessagingUIObjectLocator, so both casts
     * must hold at run time or the call throws ClassCastException.
     */
    fun getCounterMessages(context: Context): CounterMessages {
        if (!::counterMessages.isInitialized) {
            counterMessages = CounterMessages(
                ObjectLocator.getInstance(context.applicationContext as Application) as MessagingUIObjectLocator
            )
        }
        return counterMessages
    }

    /**
     * Returns the cached component for the requested class if there is one; otherwise it builds,
     * stores and returns a new one. The when branches compare the Class object itself. A class
     * with no branch throws RuntimeException naming its simple name, and nothing is stored for it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(context: Context, component: Class<T>): T {
        // A cached instance returns at once, so a repeat call builds nothing and skips
        // initNetworkApi.
        daggerComponentsStore.get(component)?.let {
            return it
        }

        // Must come before the when, because almost every branch passes networkApi or a lazy built
        // from it.
        initNetworkApi(context)

        // Each branch fills a generated dependencies builder and hands the built dependencies to
        // the feature component's static initAndGet or get; the result is then cast to T without a
        // check.
        val daggerComponentInstance = when (component) {
            // Listing gets the shared Filters from getFilters, which is created here if no earlier
            // branch created it.
            ListingFeatureComponent::class.java -> ListingFeatureComponent
                .initAndGet(
                    DaggerListingFeatureComponent_ListingFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .mediator(MediatorZalrezo)
                        .appLocale(appLocale)
                        .adsMoshiProvider(AdsMoshiProvider.get())
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .appProvider(getAppProvider(context))
                        .filters(getFilters(context))
                        .build()
                )
            // Filter is the only branch given savedSearchApi and parametersRepositoryApi; it
            // shares its Filters instance with Listing, FavoriteAdverts and AppComponent.
            FilterFeatureComponent::class.java -> FilterFeatureComponent
                .initAndGet(
                    DaggerFilterFeatureComponent_FilterFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .appProvider(getAppProvider(context))
                        .appLocale(appLocale)
                        .mediator(MediatorZalrezo)
                        .savedSearchApi(savedSearchApi)
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .parametersRepositoryApi(parametersRepositoryApi)
                        .filters(getFilters(context))
                        .build()
                )

            // AV gets the shared verification helper; the first use of phoneVerificiationHelper
            // creates its SharedHttpService here.
            AVComponent::class.java -> AVComponent
                .initAndGet(
                    DaggerAVComponent_AVFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .mediator(MediatorZalrezo)
                        .adsMoshiProvider(AdsMoshiProvider.get())
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .verificationHelper(phoneVerificiationHelper)
                        .build()
                )
            // SavedSearch passes a SavedSearchApi created here from the call factory, not the
            // cached savedSearchApi field.
            SavedSearchFeatureComponent::class.java -> SavedSearchFeatureComponent
                .get(

                    DaggerSavedSearchFeatureComponent_SavedSearchDependenciesComponent.builder()
                        .appProvider(getAppProvider(context))
                        .mediator(MediatorZalrezo)
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .savedSearchApi(
                            SavedSearchApi.create(networkApi.callFactory)
                        )
                        .networkApi(networkApi)
                        .build()
                )

            // Limits gets only the shared network, locale, provider, mediator and account info
            // objects.
            LimitsComponent::class.java -> LimitsComponent
                .initAndGet(
                    DaggerLimitsComponent_LimitsFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .mediator(MediatorZalrezo)
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .build()
                )
            // AdvertInsertion gets both the verification helper and authorizationApi, so this
            // branch can be the first to create either lazy.
            AdvertInsertionComponent::class.java -> AdvertInsertionComponent
                .get(
                    DaggerAdvertInsertionComponent_AdvertInsertionDependenciesComponent
                        .builder()
                        .appProvider(getAppProvider(context))
                        .mediator(MediatorZalrezo)
                        .appLocale(appLocale)
                        .networkApi(networkApi)
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .verificationHelper(phoneVerificiationHelper)
                        .authorizationApi(authorizationApi)
                        .build()
                )
            // Notifications needs only the mediator, yet initNetworkApi has still run before it.
            NotificationsFeatureComponent::class.java -> NotificationsFeatureComponent
                .get(
                    DaggerNotificationsFeatureComponent_NotificationsFeatureDependenciesComponent.builder()
                        .mediator(MediatorZalrezo)
                        .build()
                )
            // Actions, like Notifications, is built from the mediator alone.
            ActionsFeatureComponent::class.java -> ActionsFeatureComponent
                .get(
                    DaggerActionsFeatureComponent_ActionsFeatureDependenciesComponent.builder()
                        .mediator(MediatorZalrezo)
                        .build()
                )

            // Delivery fetches the ads Moshi provider through AdsMoshiProvider.get() rather than
            // the moshiAdsProvider field.
            DeliveryFeatureComponent::class.java -> DeliveryFeatureComponent
                .initAndGet(
                    DaggerDeliveryFeatureComponent_DeliveryFeatureDependenciesComponent
                        .builder()
                        .mediator(MediatorZalrezo)
                        .appProvider(getAppProvider(context))
                        .networkApi(networkApi)
                        .adsMoshiProvider(AdsMoshiProvider.get())
                        .build()
                )


            // Deeplinks gets network, locale, app provider and mediator.
            DeeplinksFeatureComponent::class.java -> DeeplinksFeatureComponent
                .get(
                    DaggerDeeplinksFeatureComponent_DeeplinksFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .mediator(MediatorZalrezo)
                        .build()
                )

            // FavoriteAdverts is the one branch that reads the moshiAdsProvider field, and it also
            // gets the shared Filters and authorizationApi.
            FavoriteAdvertsFeatureComponent::class.java -> FavoriteAdvertsFeatureComponent
                .initAndGet(
                    DaggerFavoriteAdvertsFeatureComponent_FavoriteAdvertsFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .adsMoshiProvider(moshiAdsProvider)
                        .appLocale(appLocale)
                        .filters(getFilters(context))
                        .mediator(MediatorZalrezo)
                        .appProvider(getAppProvider(context))
                        .authorizationApi(authorizationApi)
                        .build()
                )


            // Favorites gets authorizationApi but no Filters and no ads Moshi provider.
            FavoritesFeatureComponent::class.java -> FavoritesFeatureComponent
                .initAndGet(
                    DaggerFavoritesFeatureComponent_FavoritesDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .accountInfoProvider(AccountInfoProviderImpl)
                        .appLocale(appLocale)
                        .mediator(MediatorZalrezo)
                        .appProvider(getAppProvider(context))
                        .authorizationApi(authorizationApi)
                        .build()
                )
            // Settings gets authorizationApi along with network, locale and provider.
            SettingsFeatureComponent::class.java -> SettingsFeatureComponent
                .get(
                    DaggerSettingsFeatureComponent_SettingsFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .mediator(MediatorZalrezo)
                        .appLocale(appLocale)
                        .authorizationApi(authorizationApi)
                        .appProvider(getAppProvider(context))
                        .build()
                )
            // Profile gets the same four shared objects as News, LanvoMex and Deactivation.
            ProfileFeatureComponent::class.java -> ProfileFeatureComponent
                .get(
                    DaggerProfileFeatureComponent_ProfileFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .mediator(MediatorZalrezo)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .build()
                )
            // News gets network, mediator, locale and app provider.
            NewsFeatureComponent::class.java -> NewsFeatureComponent
                .get(
                    DaggerNewsFeatureComponent_NewsFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .mediator(MediatorZalrezo)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .build()
                )
            // LanvoMex gets network, mediator, locale and app provider.
            LanvoMexFeatureComponent::class.java -> LanvoMexFeatureComponent
                .get(
                    DaggerLanvoMexFeatureComponent_LanvoMexFeatureDependenciesComponent
                        .builder()
                        .networkApi(networkApi)
                        .mediator(MediatorZalrezo)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .build()
                )
            // The app component gets no mediator; it takes network, locale, Filters and the app
            // provider.
            AppComponent::class.java -> AppComponent
                .get(
                    DaggerAppComponent_AppDependenciesComponent.builder()
                        .networkApi(networkApi)
                        .appLocale(appLocale)
                        .filters(getFilters(context))
                        .appProvider(getAppProvider(context))
                        .build()
                )
            // Main is the only branch that calls getCounterMessages, so this is where the
            // messaging locator casts first run.
            MainFeatureComponent::class.java -> MainFeatureComponent
                .get(
                    DaggerMainFeatureComponent_MainFeatureDependenciesComponent
                        .builder()
                        .mediator(MediatorZalrezo)
                        .counterMessages(getCounterMessages(context))
                        .authorizationApi(authorizationApi)
                        .networkApi(networkApi)
                        .verificationHelper(phoneVerificiationHelper)
                        .build()
                )
            // Menu gets authorizationApi, network, provider and locale.
            MenuFeatureComponent::class.java -> MenuFeatureComponent
                .get(
                    DaggerMenuFeatureComponent_MenuFeatureDependenciesComponent
                        .builder()
                        .mediator(MediatorZalrezo)
                        .networkApi(networkApi)
                        .authorizationApi(authorizationApi)
                        .appProvider(getAppProvider(context))
                        .appLocale(appLocale)
                        .build()
                )
            // Deactivation gets mediator, network, locale and app provider.
            DeactivationComponent::class.java -> DeactivationComponent
                .get(
                    DaggerDeactivationComponent_DeactivationFeatureDependenciesComponent
                        .builder()
                        .mediator(MediatorZalrezo)
                        .networkApi(networkApi)
                        .appLocale(appLocale)
                        .appProvider(getAppProvider(context))
                        .build()
                )
            // The inbox gets the verification helper and authorizationApi but no app provider or
            // locale.
            ZalrezoInboxComponent::class.java -> ZalrezoInboxComponent
                .get(
                    DaggerZalrezoInboxComponent_ZalrezoInboxDependenciesComponent
                        .builder()
                        .mediator(MediatorZalrezo)
                        .networkApi(networkApi)
                        .verificationHelper(phoneVerificiationHelper)
                        .authorizationApi(authorizationApi)
                        .build()
                )
            else -> throw RuntimeException("Dagger component is not found: ${component.simpleName}")
        } as T
        // The cast to Any is needed because T has no upper bound; once stored, the next get for
        // this class returns from the first check.
        daggerComponentsStore.put(daggerComponentInstance as Any)
        // Returns the same object that was just stored, so this caller and later callers share one
        // instance.
        return daggerComponentInstance
    }
}
