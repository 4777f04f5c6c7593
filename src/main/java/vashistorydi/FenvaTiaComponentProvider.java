/*
 * Builds the history screen's object graph from one FenvaTiaDependencies object. factory() gives a
 * Factory whose create() null-checks the dependencies and builds a FenvaTiaComponentImpl. Its
 * constructor wires a chain of providers: lambdas that read one external dependency on each get()
 * and null-check it, and generated factories that combine those into formatters, use cases and
 * finally the FenvaTiaViewModel provider. getViewModelFactory() puts that one view model provider
 * into a map and hands it to FenvaTiaViewModelFactoryProvider to get the factory the screen uses.
 */
package vashistorydi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;
import app.device.LocaleSource;
import app.fenvatia.di.FenvaTiaComponent;
import app.fenvatia.di.FenvaTiaDependencies;
import app.fenvatia.di.FenvaTiaViewModelFactoryProvider;
import app.mediator.FeatureProvider;
import app.resources.StringProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.fenvatia.ui.FenvaTiaActivity;
import by.zalrezo.fenvatia.ui.screen.data.formatter.FenvaTiaFormatter;
import by.zalrezo.fenvatia.ui.screen.data.formatter.FormatterFactory;
import by.zalrezo.fenvatia.ui.screen.data.formatter.MyAdInfoFormatter;
import by.zalrezo.fenvatia.ui.screen.data.formatter.MyAdInfoFormatterFactory;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetAdvertInfoUseCase;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetAdvertInfoUseCaseFactory;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetFenvaTiaUseCase;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetFenvaTiaUseCaseFactory;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetLimitsUseCase;
import by.zalrezo.fenvatia.ui.screen.data.usecase.GetLimitsUseCaseFactory;
import by.zalrezo.fenvatia.ui.screen.data.usecase.HistoryUseCaseFactory;
import by.zalrezo.fenvatia.ui.screen.data.usecase.PromotionChoiceBuilder;
import by.zalrezo.fenvatia.ui.screen.history.FenvaTiaViewModel;
import by.zalrezo.fenvatia.ui.screen.history.FenvaTiaViewModelFactory;
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository;
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;
import by.zalrezo.vashistoryapi.data.FenvaTiaRepository;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Dagger component for the VAS history screen; everything it needs from outside comes through
 * FenvaTiaDependencies.
 */
public final class FenvaTiaComponentProvider {

    /**
     * Returns a new Factory on each call; Factory holds no state, so any instance builds
     * components the same way.
     */
    public static FenvaTiaComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements FenvaTiaComponent.Factory {
        @Override
        public FenvaTiaComponent create(FenvaTiaDependencies fenvaTiaFeatureDependencies) {
            // A null dependencies object fails here, when the component is created, not later on
            // the first provider read.
            Preconditions.checkNotNull(fenvaTiaFeatureDependencies);
            return new FenvaTiaComponentImpl(fenvaTiaFeatureDependencies);
        }

        public Factory() {}
    }

    /**
     * The provider fields are not final because initialize() assigns them after the constructor
     * body starts; all of them are set before the constructor returns.
     */
    public static final class FenvaTiaComponentImpl extends FenvaTiaComponent {
        public Provider<FenvaTiaRepository> historyProvider;
        public Provider<LocaleSource> localeSourceProvider;
        public Provider<StringProvider> stringProvider;
        public Provider<FenvaTiaFormatter> fenvaTiaFormatterProvider;
        public Provider<GetFenvaTiaUseCase> getFenvaTiaUseCaseProvider;
        public Provider<MyAdsRepository> myAdsRepositoryProvider;
        public Provider<AdvertModificationRepository> advertModificationRepositoryProvider;
        public Provider<LimitsIntegrations> limitsIntegrationsProvider;
        public Provider<AccountInfo> accountInfoProvider;
        public Provider<DispatcherProvider> dispatcherProvider;
        public Provider<GetLimitsUseCase> getLimitsUseCaseProvider;
        public Provider<MyAdInfoFormatter> myAdInfoFormatterProvider;
        public Provider<GetAdvertInfoUseCase> getAdvertInfoUseCaseProvider;
        public Provider<PromotionChoiceBuilder> promotionChoiceBuilderProvider;
        public Provider<AnalyticsTracker> trackerProvider;
        public Provider<FenvaTiaViewModel> fenvaTiaViewModelProvider;

        /**
         * Kept as well as the providers because getAnalytics() reads it directly, not through a
         * provider.
         */
        public final FenvaTiaDependencies fenvaTiaFeatureDependencies;

        public FenvaTiaComponentImpl(FenvaTiaDependencies fenvaTiaFeatureDependencies) {
            this.fenvaTiaFeatureDependencies = fenvaTiaFeatureDependencies;
            // initialize() runs from the constructor, so no method of the component can be called
            // before every provider is in place.
            initialize(fenvaTiaFeatureDependencies);
        }

        /**
         * Each provider must be assigned before a later factory captures it: the factories hold the
         * provider object, not its current value.
         */
        public final void initialize(FenvaTiaDependencies fenvaTiaFeatureDependencies) {
            // Each lambda calls the dependencies getter on every get(), and
            // checkNotNullFromComponent throws if that getter returns null, so a missing binding
            // surfaces on first use, not at creation.
            this.historyProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getHistory());
            this.localeSourceProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getLocaleSource());
            this.stringProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getStringProvider());
            // The formatter takes localeSourceProvider and stringProvider, which is why those two
            // are assigned on the lines just above.
            this.fenvaTiaFormatterProvider = FormatterFactory.create(this.localeSourceProvider, this.stringProvider);
            // Combines the history repository with the formatter; both providers are already
            // assigned at this point.
            this.getFenvaTiaUseCaseProvider = GetFenvaTiaUseCaseFactory.create(this.historyProvider, this.fenvaTiaFormatterProvider);
            this.myAdsRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getMyAdsRepository());
            this.advertModificationRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getAdvertModificationRepository());
            this.limitsIntegrationsProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getLimitsIntegrations());
            this.accountInfoProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getAccountInfo());
            this.dispatcherProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getDispatcherProvider());
            // The limits lookup takes the limits integrations, the account info and the dispatcher
            // provider, each read lazily through the three lambdas above.
            this.getLimitsUseCaseProvider = GetLimitsUseCaseFactory.create(this.limitsIntegrationsProvider, this.accountInfoProvider, this.dispatcherProvider);
            // The same stringProvider object goes to the formatter above, to this formatter and to
            // the choice builder below.
            this.myAdInfoFormatterProvider = MyAdInfoFormatterFactory.create(this.getLimitsUseCaseProvider, this.stringProvider);
            this.getAdvertInfoUseCaseProvider = GetAdvertInfoUseCaseFactory.create(this.myAdsRepositoryProvider,
                    this.advertModificationRepositoryProvider,
                    this.myAdInfoFormatterProvider);
            // Needs only stringProvider, so it can sit anywhere after that provider is assigned.
            this.promotionChoiceBuilderProvider = HistoryUseCaseFactory.create(this.stringProvider);
            this.trackerProvider = () -> Preconditions.checkNotNullFromComponent(fenvaTiaFeatureDependencies.getTracker());
            // Assigned last because it captures the two use-case providers, the choice builder and
            // the tracker; all four are set by now.
            this.fenvaTiaViewModelProvider = FenvaTiaViewModelFactory.create(this.getFenvaTiaUseCaseProvider,
                    this.getAdvertInfoUseCaseProvider,
                    this.promotionChoiceBuilderProvider,
                    this.trackerProvider);
        }

        // The raw cast lets the typed view model provider go into the map of ViewModel providers.
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // Builds a new one-entry map on each call, keyed by FenvaTiaViewModel's class.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1)
                    .put(FenvaTiaViewModel.class, (javax.inject.Provider) this.fenvaTiaViewModelProvider)
                    .build();
        }

        /**
         * Empty body: this component sets no fields on the activity.
         */
        @Override
        public void injectFenvaTiaActivity(FenvaTiaActivity fenvaTiaActivity) {}

        @Override
        public FeatureProvider getAnalytics() {
            // Returns whatever getDependencies() yields, read again on each call, and throws if it
            // is null.
            return Preconditions.checkNotNullFromComponent(this.fenvaTiaFeatureDependencies.getDependencies());
        }

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // A new factory and a new map are made on each call, so a caller that needs one
            // instance must keep it.
            return new FenvaTiaViewModelFactoryProvider().createViewModelFactory(viewModelProviders());
        }
    }
}
