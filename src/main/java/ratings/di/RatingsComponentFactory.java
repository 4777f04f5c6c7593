/*
 * Builds the feedback feature's dependency graph from one FeedbackDependencies object and uses it
 * to fill fields of five activities. The builder from factory() rejects null dependencies and
 * constructs FeedbackComponentImpl, whose constructor wires providers in two passes. First come
 * small adapter classes that fetch each outside service from the dependencies on every get(); then
 * factories compose those into use cases, mappers, formatters and view models. Three view models
 * are reached through a class-keyed map turned into a ViewModelProvider.Factory, while the IxleVia
 * view model goes through its own assisted factory. The inject methods hand each activity the
 * factory or dependency values it needs, the latter checked for null.
 */
package ratings.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import analytics.AnalyticsTracker;
import app.core.ApplicationProvider;
import auth4.LoginHandler;
import feedback4.BuyerFeedbackMapper;
import feedback4.DataSourceFactory;
import app.mediator.FeatureProvider;
import app.feedback.mapping.DefaultFactory;
import app.feedback.mapping.EditFeedbackMapper;
import app.feedback.mapping.EntryFactory;
import app.feedback.mapping.FeedbackFormMapper;
import app.feedback.mapping.ListFactory;
import app.feedback.mapping.SetFactory;
import app.feedback.mapping.TableParserFactory;
import gallery.FeedbackGalleryActivityInjector;
import image.ImageCompressor;
import listing.EmptyListFactory;
import feedbacks.mapping.FeedbackDataFormatter;
import listing.FeedbackDataFormatterFactory;
import feedbacks.mapping.FeedbackReplyFormatter;
import listing.FeedbackReplyFormatterFactory;
import listing.FeedbacksListFactory;
import feedbacks.mapping.FeedbacksListingMapper;
import listing.FeedbacksListingMapperFactory;
import feedbacks.mapping.FeedbacksTabListingMapper;
import listing.FeedbacksTabListingMapperFactory;
import app.nl.FeedbackMapper;
import app.nl.ProviderFactory;
import app.resources.StringProvider;
import feedback3.FeedbackSegmentProvider;
import tracking.AnalyticsFactory;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feedbacks.data.FeedbackComplainRepository;
import by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository;
import by.zalrezo.feedbacks.data.FeedbackInputRepository;
import by.zalrezo.feedbacks.data.FeedbackPhotosRepository;
import by.zalrezo.feedbacks.data.FeedbackIxleViaRepository;
import by.zalrezo.feedbacks.data.FeedbacksRepository;
import by.zalrezo.ratings.ui.complain.FeedbackComplainActivity;
import by.zalrezo.ratings.ui.complain.FeedbackComplainActivityInjector;
import by.zalrezo.ratings.ui.complain.FeedbackComplainVM;
import by.zalrezo.ratings.ui.complain.FeedbackComplainVMFactory;
import by.zalrezo.ratings.ui.feedbackgallery.FeedbackGalleryActivity;
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity;
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivityInjector;
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputVM;
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputVMFactory;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackImageUploadUseCase;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackImageUploadUseCaseFactory;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputBuyerRateFirstForm;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputBuyerRateFirstFormFactory;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputFormFactory;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputFormsFactory;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputRegularForm;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputRegularFormFactory;
import by.zalrezo.ratings.ui.ixlevia.IxleViaActivity;
import by.zalrezo.ratings.ui.ixlevia.IxleViaActivityMembersInjector;
import by.zalrezo.ratings.ui.ixlevia.IxleViaViewModel;
import by.zalrezo.ratings.ui.ixlevia.IxleViaViewModelAssistedFactory;
import by.zalrezo.ratings.ui.ixlevia.IxleViaViewModelFactoryImpl;
import by.zalrezo.ratings.ui.ixlevia.data.usecases.GetBuyersUseCase;
import by.zalrezo.ratings.ui.ixlevia.data.usecases.GetBuyersUseCaseFactory;
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingActivity;
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingActivityMembersInjector;
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingViewModel;
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingViewModelFactory;
import by.zalrezo.ratings.ui.screen.feedbackslisting.data.EmptyFeedbacksListingDataFactory;
import by.zalrezo.ratings.ui.screen.feedbackslisting.data.FeedbacksListingScreenInteractor;
import by.zalrezo.ratings.ui.screen.feedbackslisting.data.FeedbacksListingScreenInteractorFactory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds the component implementation, the builder that creates it and the static entry point; it
 * keeps no state of its own.
 */
public final class RatingsComponentFactory {

    /**
     * Each call returns a new builder with no fields; the graph is only built when create is
     * called on it with the dependencies.
     */
    public static FeedbackComponent.Builder factory() {
        return new DaggerFeedbackComponentFactory();
    }

    /**
     * Every Provider field below is set once by initialize or initialize2 during construction and
     * is null before that. The fields are public and not final, but reassigning one afterwards
     * would not rewire the providers that already captured the old reference.
     */
    public static final class FeedbackComponentImpl extends FeedbackComponent {

        /**
         * Not a Provider but the assisted factory itself, built from the buyers use case and the
         * tracker; initialize wraps it into ixleViaViewModelProvider.
         */
        public IxleViaViewModelAssistedFactory ixleViaPresenterProvider;

        /**
         * Fed by getPaymentRepository, and the sole input of feedbackMapperProvider.
         */
        public Provider<FeedbackSegmentProvider> feedbackSegmentProvider;

        public Provider<BuyerFeedbackMapper> buyerFeedbackMapperProvider;

        public Provider<GetBuyersUseCase> getBuyersUseCaseProvider;

        /**
         * Despite its name this holds the AnalyticsTracker taken from getTracker; it is shared by
         * the IxleVia assisted factory and the input, complain and listing view models.
         */
        public Provider<AnalyticsTracker> buyersApiProvider;

        public Provider<StringProvider> stringProviderProvider;

        /**
         * The EditFeedbackMapper consumed by the regular form.
         */
        public Provider<EditFeedbackMapper> inputFormFactoryProvider;

        public Provider<FeedbackIxleViaRepository> ixleViaRepositoryProvider;

        public Provider<FeedbacksRepository> feedbacksRepositoryProvider;

        /**
         * The FeedbackFormMapper consumed by the buyer-rate-first form.
         */
        public Provider<FeedbackFormMapper> buyerRateFormFactoryProvider;

        public Provider<AccountInfo> accountInfoProvider;

        public Provider<FeedbackImageUploadUseCase> imageUploadUseCaseProvider;

        public Provider<FeedbackPhotosRepository> photosRepositoryProvider;

        public Provider<FeedbackInputRepository> inputRepositoryProvider;

        public Provider<FeedbackMapper> feedbackMapperProvider;

        public Provider<FeedbackInputBuyerRateFirstForm> buyerRateFirstFormProvider;

        /**
         * Shared by the buyers use case, the image upload use case and the listing interactor.
         */
        public Provider<DispatcherProvider> coroutineDispatchersProvider;

        /**
         * Holds the ImageCompressor read from getImageLoader, consumed only by the image upload
         * use case.
         */
        public Provider<ImageCompressor> uploaderProvider;

        public Provider<FeedbackDataFormatter> feedbackDataFormatterProvider;

        public Provider<FeedbackInputFormFactory> inputFormDataProvider;

        public Provider<FeedbackReplyFormatter> feedbackReplyFormatterProvider;

        public Provider<FeedbackImageUploaderRepository> imageUploaderRepositoryProvider;

        /**
         * Holds the LoginHandler read from getAuthorizationApi; only the listing view model takes
         * it.
         */
        public Provider<LoginHandler> listingNavigatorProvider;

        public Provider<FeedbackComplainRepository> complainRepositoryProvider2;

        public Provider<FeedbackComplainVM> complainViewModelProvider;

        public Provider<IxleViaViewModel.AssistedFactory> ixleViaViewModelProvider;

        public Provider<FeedbacksTabListingMapper> feedbacksTabListingMapperProvider;

        public Provider<FeedbacksListingScreenInteractor> listingInteractorProvider2;

        public Provider<FeedbackInputVM> inputViewModelProvider2;

        public Provider<FeedbackInputRegularForm> regularFormProvider;

        public Provider<FeedbacksListingMapper> feedbacksListingMapperProvider;

        public Provider<FeedbacksListingViewModel> listingViewModelProvider;

        public Provider<ApplicationProvider> applicationProvider;


        /**
         * The single source for all adapter providers and for the values the inject methods read
         * directly; it is assigned before initialize runs.
         */
        public final FeedbackDependencies feedbackComponentDependencies;

        public final FeedbackComponentImpl feedbackComponentImpl = this;

        public FeedbackComponentImpl(FeedbackDependencies feedbackComponentDependenciesParam) {

            feedbackComponentDependencies = feedbackComponentDependenciesParam;
            // The two passes must run in this order: initialize2 reads accountInfoProvider,
            // feedbackMapperProvider, feedbacksRepositoryProvider, coroutineDispatchersProvider
            // and buyersApiProvider, all assigned in initialize, and its factories would receive
            // null for each if the calls were swapped.
            initialize(feedbackComponentDependenciesParam);
            initialize2(feedbackComponentDependenciesParam);
        }

        /**
         * Assigns fields in dependency order, each provider set before the line that passes it on:
         * stringProviderProvider comes before DataSourceFactory, whose result comes before
         * GetBuyersUseCaseFactory. Moving a line above the field it reads hands that factory null.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final FeedbackDependencies feedbackComponentDependenciesParam) {
            // The adapter providers made here only store the dependencies; the matching getter
            // runs, and its null check fires, on each later get(), not now.
            this.ixleViaRepositoryProvider = new IxleViaRepositoryProvider(feedbackComponentDependenciesParam);
            this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(feedbackComponentDependenciesParam);
            this.stringProviderProvider = new StringProviderProvider(feedbackComponentDependenciesParam);
            // The buyer mapper needs only strings; the next line's use case combines it with the
            // IxleVia repository and the dispatchers.
            this.buyerFeedbackMapperProvider = DataSourceFactory.create(stringProviderProvider);
            this.getBuyersUseCaseProvider = GetBuyersUseCaseFactory.create(ixleViaRepositoryProvider, coroutineDispatchersProvider, buyerFeedbackMapperProvider);
            this.buyersApiProvider = new BuyersApiProvider(feedbackComponentDependenciesParam);
            // This takes the use case and the tracker. The next line wraps the result in the
            // IxleViaViewModel.AssistedFactory, which the pick-buyer activity receives directly.
            this.ixleViaPresenterProvider = IxleViaViewModelAssistedFactory.create(getBuyersUseCaseProvider, buyersApiProvider);
            this.ixleViaViewModelProvider = IxleViaViewModelFactoryImpl.createFactoryProvider(ixleViaPresenterProvider);
            // Both form mappers take the ListFactory and DefaultFactory singletons; the regular
            // form uses the EntryFactory mapper, the buyer-rate-first form the TableParserFactory
            // one, each form also taking DefaultFactory and SetFactory.
            this.inputFormFactoryProvider = EntryFactory.create(ListFactory.getInstance(), DefaultFactory.getInstance());
            this.regularFormProvider = FeedbackInputRegularFormFactory.create(inputFormFactoryProvider, DefaultFactory.getInstance(), SetFactory.getInstance());
            this.buyerRateFormFactoryProvider = TableParserFactory.create(ListFactory.getInstance(), DefaultFactory.getInstance());
            this.buyerRateFirstFormProvider = FeedbackInputBuyerRateFirstFormFactory.create(buyerRateFormFactoryProvider, DefaultFactory.getInstance(), SetFactory.getInstance());
            // Both form kinds are bundled into one FeedbackInputFormFactory provider, which the
            // input view model takes as its first argument.
            this.inputFormDataProvider = FeedbackInputFormsFactory.create(regularFormProvider, buyerRateFirstFormProvider);
            this.inputRepositoryProvider = new FeedbackInputRepositoryProvider(feedbackComponentDependenciesParam);
            this.imageUploaderRepositoryProvider = new FeedbackImageUploaderRepositoryProvider(feedbackComponentDependenciesParam);
            this.uploaderProvider = new UploaderProvider(feedbackComponentDependenciesParam);
            this.applicationProvider = new ApplicationProviderProvider(feedbackComponentDependenciesParam);
            // The upload use case combines the uploader repository, the ImageCompressor, the
            // application provider and the dispatchers; all four adapters are created earlier in
            // this pass.
            this.imageUploadUseCaseProvider = FeedbackImageUploadUseCaseFactory.create(imageUploaderRepositoryProvider, uploaderProvider, applicationProvider, coroutineDispatchersProvider);
            this.accountInfoProvider = new AccountInfoProvider(feedbackComponentDependenciesParam);
            // The input view model's five inputs are forms, input repository, upload use case,
            // account info and tracker; it is reachable only through viewModelMap.
            this.inputViewModelProvider2 = FeedbackInputVMFactory.create(inputFormDataProvider, inputRepositoryProvider, imageUploadUseCaseProvider, accountInfoProvider, buyersApiProvider);
            this.complainRepositoryProvider2 = new FeedbackComplainRepositoryProvider(feedbackComponentDependenciesParam);
            // Besides the shared tracker, the complain view model takes the AnalyticsFactory
            // singleton.
            this.complainViewModelProvider = FeedbackComplainVMFactory.create(complainRepositoryProvider2, AnalyticsFactory.getInstance(), buyersApiProvider);
            this.feedbacksRepositoryProvider = new FeedbacksRepositoryProvider(feedbackComponentDependenciesParam);
            this.feedbackSegmentProvider = new FeedbackSegmentProviderProvider(feedbackComponentDependenciesParam);
            // The listing chain starts here: the segment provider becomes a FeedbackMapper, which
            // initialize2 feeds to both formatters.
            this.feedbackMapperProvider = ProviderFactory.create(feedbackSegmentProvider);
        }

        /**
         * Builds the listing branch on top of fields from initialize, in the order reply
         * formatter, data formatter, the two listing mappers, interactor, view model.
         */
        @SuppressWarnings("unchecked")
        public final void initialize2(final FeedbackDependencies feedbackComponentDependenciesParam) {
            // The reply formatter is used twice: by the data formatter and directly by the
            // interactor.
            this.feedbackReplyFormatterProvider = FeedbackReplyFormatterFactory.create(accountInfoProvider, feedbackMapperProvider);
            this.feedbackDataFormatterProvider = FeedbackDataFormatterFactory.create(feedbackReplyFormatterProvider, feedbackMapperProvider);
            // Both listing mappers share one data formatter provider; only the full listing mapper
            // also gets EmptyListFactory.
            this.feedbacksTabListingMapperProvider = FeedbacksTabListingMapperFactory.create(feedbackDataFormatterProvider, FeedbacksListFactory.getInstance());
            this.feedbacksListingMapperProvider = FeedbacksListingMapperFactory.create(feedbackDataFormatterProvider, FeedbacksListFactory.getInstance(), EmptyListFactory.getInstance());
            this.photosRepositoryProvider = new FeedbackPhotosRepositoryProvider(feedbackComponentDependenciesParam);
            // EmptyFeedbacksListingDataFactory.create() supplies the interactor's empty-state
            // data; the interactor also takes the repository, both mappers, the reply formatter,
            // the photos repository and the dispatchers.
            this.listingInteractorProvider2 = FeedbacksListingScreenInteractorFactory.create(EmptyFeedbacksListingDataFactory.create(), feedbacksRepositoryProvider, feedbacksTabListingMapperProvider, feedbacksListingMapperProvider, feedbackReplyFormatterProvider, photosRepositoryProvider, coroutineDispatchersProvider);
            this.listingNavigatorProvider = new LoginHandlerProvider(feedbackComponentDependenciesParam);
            // Completes the third and last provider that viewModelMap registers.
            this.listingViewModelProvider = FeedbacksListingViewModelFactory.create(listingInteractorProvider2, listingNavigatorProvider, buyersApiProvider);
        }

        /**
         * Each interface method delegates to a typed inject method that fills the activity and
         * returns it.
         */
        @Override
        public void injectIxleVia(IxleViaActivity ixleViaActivity) {
            injectIxleViaActivity(ixleViaActivity);
        }

        @Override
        public void injectFeedbacksListing(FeedbacksListingActivity feedbacksListingActivity) {
            injectListingActivity(feedbacksListingActivity);
        }

        /**
         * Returns getDependencies() from the dependencies, throwing NullPointerException through
         * Dagger's check if it is null; the input and listing activities also receive
         * getDependencies() as image store and mediator.
         */
        @Override
        public FeatureProvider getApiFactory() {
            return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getDependencies());
        }

        /**
         * A new map is built and passed to ViewModelFactories on every call; the providers inside
         * it are the shared fields, so every activity's factory draws on the same wiring.
         */
        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            return ViewModelFactoryProvider.provideViewModelFactory(viewModelMap());
        }

        /**
         * Maps each of the three view-model classes to its provider. The raw casts are needed
         * because a provider of a subtype is not a provider of ViewModel under Java's invariant
         * generics; they are unchecked, so each key must match its provider's type by hand.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3)
                    .put(FeedbackInputVM.class, (javax.inject.Provider) inputViewModelProvider2)
                    .put(FeedbackComplainVM.class, (javax.inject.Provider) complainViewModelProvider)
                    .put(FeedbacksListingViewModel.class, (javax.inject.Provider) listingViewModelProvider)
                    .build();
        }

        @Override
        public void injectFeedbackInput(FeedbackInputActivity feedbackInputActivity) {
            injectInputActivity(feedbackInputActivity);
        }

        @Override
        public void injectFeedbackGallery(FeedbackGalleryActivity feedbackGalleryActivity) {
            injectGalleryActivity(feedbackGalleryActivity);
        }

        /**
         * Gives the input activity the map-backed view-model factory and, as its image store, the
         * getDependencies() value checked for null.
         */
        public final FeedbackInputActivity injectInputActivity(FeedbackInputActivity feedbackInputActivity) {
            FeedbackInputActivityInjector.injectViewModelFactory(feedbackInputActivity, getViewModelFactory());
            FeedbackInputActivityInjector.injectImageStore(feedbackInputActivity, Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getDependencies()));
            return feedbackInputActivity;
        }

        public final IxleViaActivity injectIxleViaActivity(IxleViaActivity ixleViaActivity) {
            // IxleViaViewModel is absent from the map, so this activity receives its assisted
            // factory directly instead of getViewModelFactory.
            IxleViaActivityMembersInjector.injectViewModelFactory(ixleViaActivity, ixleViaViewModelProvider.get());
            // The tracker is read straight from getTracker here rather than through
            // buyersApiProvider; both paths call the same getter with the same null check.
            IxleViaActivityMembersInjector.injectTracker(ixleViaActivity, Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getTracker()));
            return ixleViaActivity;
        }

        /**
         * The gallery activity needs only the tracker and gets no view-model factory.
         */
        public final FeedbackGalleryActivity injectGalleryActivity(FeedbackGalleryActivity feedbackGalleryActivity) {
            FeedbackGalleryActivityInjector.injectTracker(feedbackGalleryActivity, Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getTracker()));
            return feedbackGalleryActivity;
        }

        /**
         * The listing activity receives the view-model factory plus getDependencies as mediator,
         * getSessionConfig as account info and getAuthorizationApi, each checked for null. A null
         * from any getter throws before the later fields are set, leaving the activity partly
         * injected.
         */
        public final FeedbacksListingActivity injectListingActivity(FeedbacksListingActivity feedbacksListingActivity) {
            FeedbacksListingActivityMembersInjector.injectViewModelFactory(feedbacksListingActivity, getViewModelFactory());
            FeedbacksListingActivityMembersInjector.injectMediator(feedbacksListingActivity, Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getDependencies()));
            FeedbacksListingActivityMembersInjector.injectAccountInfo(feedbacksListingActivity, Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getSessionConfig()));
            FeedbacksListingActivityMembersInjector.injectAuthorizationApi(feedbacksListingActivity, Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getAuthorizationApi()));
            return feedbacksListingActivity;
        }

        @Override
        public void injectFeedbackComplain(FeedbackComplainActivity feedbackComplainActivity) {
            injectComplain2Activity(feedbackComplainActivity);
        }

        /**
         * The complain activity receives only the view-model factory; its view model's own inputs
         * come through complainViewModelProvider.
         */
        public final FeedbackComplainActivity injectComplain2Activity(FeedbackComplainActivity feedbackComplainActivity) {
            FeedbackComplainActivityInjector.injectViewModelFactory(feedbackComplainActivity, getViewModelFactory());
            return feedbackComplainActivity;
        }

        /**
         * Each nested adapter below follows one pattern: hold the dependencies, call one getter on
         * every get(), and throw NullPointerException via Dagger's check if it returns null.
         * Nothing is cached here, so every get() asks the dependencies again.
         */
        public static final class StringProviderProvider implements Provider<StringProvider> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public StringProviderProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getStringProvider());
            }
        }

        public static final class IxleViaRepositoryProvider implements Provider<FeedbackIxleViaRepository> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public IxleViaRepositoryProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbackIxleViaRepository get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getIxleViaRepository());
            }
        }

        /**
         * Named for buyers, but returns getTracker() as an AnalyticsTracker.
         */
        public static final class BuyersApiProvider implements Provider<AnalyticsTracker> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public BuyersApiProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getTracker());
            }
        }

        public static final class CoroutineDispatchersProvider implements Provider<DispatcherProvider> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public CoroutineDispatchersProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getCoroutineDispatchers());
            }
        }

        public static final class FeedbackInputRepositoryProvider implements Provider<FeedbackInputRepository> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public FeedbackInputRepositoryProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbackInputRepository get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getInputRepository());
            }
        }

        /**
         * Returns getAuthorizationApi() typed as LoginHandler.
         */
        public static final class LoginHandlerProvider implements Provider<LoginHandler> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public LoginHandlerProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getAuthorizationApi());
            }
        }

        /**
         * Returns getPaymentRepository() typed as FeedbackSegmentProvider.
         */
        public static final class FeedbackSegmentProviderProvider implements Provider<FeedbackSegmentProvider> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public FeedbackSegmentProviderProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbackSegmentProvider get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getPaymentRepository());
            }
        }

        public static final class FeedbackImageUploaderRepositoryProvider implements Provider<FeedbackImageUploaderRepository> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public FeedbackImageUploaderRepositoryProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbackImageUploaderRepository get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getImageUploaderRepository());
            }
        }

        public static final class FeedbacksRepositoryProvider implements Provider<FeedbacksRepository> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public FeedbacksRepositoryProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbacksRepository get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getFeedbacksRepository());
            }
        }

        /**
         * Reads getSessionConfig(), the same getter injectListingActivity uses for the activity's
         * account info.
         */
        public static final class AccountInfoProvider implements Provider<AccountInfo> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public AccountInfoProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public AccountInfo get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getSessionConfig());
            }
        }

        public static final class FeedbackPhotosRepositoryProvider implements Provider<FeedbackPhotosRepository> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public FeedbackPhotosRepositoryProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbackPhotosRepository get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getPhotosRepository());
            }
        }

        public static final class ApplicationProviderProvider implements Provider<ApplicationProvider> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public ApplicationProviderProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public ApplicationProvider get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getApplicationProvider());
            }
        }

        /**
         * Returns getImageLoader() typed as ImageCompressor.
         */
        public static final class UploaderProvider implements Provider<ImageCompressor> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public UploaderProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public ImageCompressor get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getImageLoader());
            }
        }

        public static final class FeedbackComplainRepositoryProvider implements Provider<FeedbackComplainRepository> {
            public final FeedbackDependencies feedbackComponentDependencies;

            public FeedbackComplainRepositoryProvider(FeedbackDependencies feedbackComponentDependenciesParam) {
                this.feedbackComponentDependencies = feedbackComponentDependenciesParam;
            }

            @Override
            public FeedbackComplainRepository get() {
                return Preconditions.checkNotNullFromComponent(feedbackComponentDependencies.getComplainRepository());
            }
        }
    }

    /**
     * The builder that factory() returns; it has no fields, so one instance can create any number
     * of independent components.
     */
    public static final class DaggerFeedbackComponentFactory implements FeedbackComponent.Builder {
        @Override
        public FeedbackComponent create(FeedbackDependencies deps) {
            // Rejects null dependencies at once, so the adapters never hold null; a missing
            // individual service fails only later, when its getter is called.
            Preconditions.checkNotNull(deps);

            return new FeedbackComponentImpl(deps);
        }

        public DaggerFeedbackComponentFactory() {
        }
    }

}
