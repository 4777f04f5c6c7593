/*
 * Builds and wires the Dagger object graph for the settings screens. A factory takes a
 * SettingsDependencies object. The component it builds wraps each dependency accessor in a
 * provider, chains those providers through factory create methods into ten view model providers,
 * and fills the fields of activities and fragments when asked. The constructor runs three init
 * methods in a fixed order, because later providers are built from fields that earlier ones set.
 * Each screen that receives a view model factory gets one backed by a map from view model class to
 * provider, and that map is rebuilt on every injection.
 */
package settings.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import app.settings.analytics.SettingsAnalytics;
import app.settings.analytics.SourceFactory;
import app.core.ApplicationProvider;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthRepository;
import by.zalrezo.re.auth.login.AuthorizationChecker;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.settings.backend.EmailChangeApi;
import by.zalrezo.settings.backend.ImageUploaderApi;
import by.zalrezo.settings.backend.PersonalRecommendationSettingsApi;
import by.zalrezo.settings.backend.RegionsApi;
import by.zalrezo.settings.data.ContactInfoRepository;
import by.zalrezo.settings.data.ContactInfoRepositoryFactory;
import by.zalrezo.settings.data.GeneralInfoRepository;
import by.zalrezo.settings.data.GeneralInfoRepositoryFactory;
import by.zalrezo.settings.data.ImageUploaderRepository;
import by.zalrezo.settings.data.ImageUploaderRepositoryFactory;
import by.zalrezo.settings.data.MelvoTiaRepository;
import by.zalrezo.settings.data.MelvoTiaRepositoryFactory;
import by.zalrezo.settings.data.PersonalDataRepository;
import by.zalrezo.settings.data.PersonalDataRepositoryFactory;
import by.zalrezo.settings.data.RegionsRepository;
import by.zalrezo.settings.data.RegionsRepositoryFactory;
import by.zalrezo.settings.data.RequisitesRepository;
import by.zalrezo.settings.data.RequisitesRepositoryFactory;
import by.zalrezo.settings.data.formatter.SettingsDateFormatter;
import by.zalrezo.settings.data.formatter.SettingsDateFormatterFactory;
import by.zalrezo.settings.data.formatter.SettingsPersonalDataFormatter;
import by.zalrezo.settings.data.formatter.SettingsPersonalDataFormatterFactory;
import by.zalrezo.settings.data.validator.SettingsPersonalDataValidator;
import by.zalrezo.settings.data.validator.SettingsPersonalDataValidatorFactory;
import by.zalrezo.settings.ui.SettingsActivity;
import by.zalrezo.settings.ui.address.ShopAddressActivity;
import by.zalrezo.settings.ui.address.AddressViewModel;
import by.zalrezo.settings.ui.appsettings.AppSettingsFragment;
import by.zalrezo.settings.ui.appsettings.AppSettingsFragmentMembersInjector;
import by.zalrezo.settings.ui.appsettings.AppSettingsVM;
import by.zalrezo.settings.ui.appsettings.AppSettingsVMFactory;
import by.zalrezo.settings.ui.appsettings.data.AppSettingsForm;
import by.zalrezo.settings.ui.appsettings.data.AppSettingsFormFactory;
import by.zalrezo.settings.ui.contact.ContactFragmentMembersInjector;
import by.zalrezo.settings.ui.contact.ContactSettingsFragment;
import by.zalrezo.settings.ui.contact.ContactSettingsVM;
import by.zalrezo.settings.ui.contact.ContactSettingsVMFactory;
import by.zalrezo.settings.ui.email.change.EmailChangeActivity;
import by.zalrezo.settings.ui.email.change.EmailChangeActivityInjector;
import by.zalrezo.settings.ui.email.change.EmailChangeViewModel;
import by.zalrezo.settings.ui.email.change.EmailChangeViewModelFactory;
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationActivity;
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationActivityInjector;
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationVMFactory;
import by.zalrezo.settings.ui.email.verification.EmailChangeVerificationViewModel;
import by.zalrezo.settings.ui.generalinfo.GeneralInfoFragment;
import by.zalrezo.settings.ui.generalinfo.GeneralInfoFragmentInjector;
import by.zalrezo.settings.ui.generalinfo.GeneralInfoVM;
import by.zalrezo.settings.ui.generalinfo.GeneralInfoVMFactory;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoAdapter;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoApiFactory;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoMapper;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoDataSourceFactory;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoForm;
import by.zalrezo.settings.ui.melvotia.MelvoTiaFragment;
import by.zalrezo.settings.ui.melvotia.MelvoTiaFragmentInjector;
import by.zalrezo.settings.ui.melvotia.MelvoTiaVM;
import by.zalrezo.settings.ui.melvotia.MelvoTiaVMFactory;
import by.zalrezo.settings.ui.personaldata.PersonalDataFragmentInjector;
import by.zalrezo.settings.ui.personaldata.PersonalDataSettingsFragment;
import by.zalrezo.settings.ui.personaldata.PersonalDataSettingsVMFactory;
import by.zalrezo.settings.ui.personaldata.PersonalDataSettingsViewModel;
import by.zalrezo.settings.ui.requisites.RequisitesFragment;
import by.zalrezo.settings.ui.requisites.RequisitesMembersInjector;
import by.zalrezo.settings.ui.requisites.RequisitesVM;
import by.zalrezo.settings.ui.requisites.RequisitesVM_Factory;
import by.zalrezo.settings.ui.settings.SettingsFragment;
import by.zalrezo.settings.ui.settings.SettingsFragmentMembersInjector;
import by.zalrezo.settings.ui.settings.SettingsVM;
import by.zalrezo.settings.ui.settings.SettingsVM_Factory;
import by.zalrezo.settings.ui.settings.data.SettingsForm;
import by.zalrezo.settings.ui.settings.data.SettingsForm_Factory;
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;
import settings.contact.form.ContactSettingsForm;
import settings.contact.form.ContactSettingsItemsBuilder;
import contactsettings.ContactSettingsItemsBuilderFactory;
import settings.contact.form.ContactSettingsValidator;
import contactsettings.ContactSettingsValidatorFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import app.analytics12.EventTracker;
import image.ImageCompressor;
import app.network2.CallFactoryProvider;
import melvotia.MelvoTiaPresenter;
import melvotia.MelvoTiaFormValidator;
import melvotia.MelvoTiaFormValidatorFactory;
import melvotia.MelvoTiaItemsBuilder;
import melvotia.MelvoTiaItemsBuilderFactory;
import validation3.SettingsPreferencesStore;
import preferences.SettingsPreferencesStoreFactory;
import requisites.RequisitesForm;
import requisites.RequisitesItemsBuilder;
import requisites.RequisitesItemsBuilderFactory;
import requisites.RequisitesValidator;
import requisites.RequisitesValidatorFactory;
import app.resources.StringProvider;
import settingsscreen.SettingsActivityMembersInjector;
import settings.validation.AddressValidator;
import shopaddress.AddressValidatorFactory;
import settings.validation.LongTextValidator;
import shopaddress.LongTextValidatorFactory;
import shopaddress.ShopAddressActivityMembersInjector;
import shopaddress.ShopAddressVM_Factory;
import analytics.AnalyticsTracker;
import auth4.Checkable;
import auth4.LoginHandler;
import app.device.LocaleSource;
import app.validation2.Validator;

import java.time.Clock;
import java.util.Map;

/**
 * Holds only the entry point and the component implementation; callers start at builder() and
 * never construct the pieces directly.
 */
public final class SettingsComponents {
    /**
     * Factory that turns a SettingsDependencies object into a ready component. The constructor is
     * private, so builder() is the only way to get one from outside this class, and the Builder
     * keeps no fields between calls.
     */
    public static final class Builder implements SettingsComponent.SettingsComponentFactory {

        private Builder() {}

        @Override
        public SettingsComponent createComponent(SettingsDependencies dependencies) {
            // A null dependencies object fails here with NullPointerException, instead of
            // surfacing later inside a provider's get() call.
            checkNotNull(dependencies);
            // Each component gets its own new SettingsModule, so two components built by the same
            // Builder share no module state.
            return new SettingsComponentImpl(
                    new SettingsModule(),
                    dependencies);
        }
    }

    /**
     * Returns a new Builder on each call; since Builder holds no state, keeping one or calling
     * this every time gives the same result.
     */
    public static SettingsComponent.SettingsComponentFactory builder() {
        return new Builder();
    }

    /**
     * Component implementation. The public provider fields are assigned only by the three init
     * methods run from the constructor, so they read null until construction finishes. The
     * settingsViewModelMap and inject methods must therefore only be called on a fully built
     * instance.
     */
    public static final class SettingsComponentImpl extends SettingsComponent {
        /**
         * Provider fields set from the Provider classes below re-read one dependency accessor on
         * every get(); the rest come from factory create methods that take earlier provider fields
         * as their inputs.
         */
        public Provider<AccountInfo> accountInfoProvider;
        public Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider;
        public Provider<SettingsForm> settingsFormProvider;
        public Provider<AuthRepository> authRepositoryProvider;
        public Provider<DispatcherProvider> coroutineDispatchersProvider;
        public Provider<SettingsVM> settingsViewModelProvider;
        public Provider<LocaleSource> userSettingsRepoProvider;
        public Provider<AppPreferences> appPreferencesProvider;
        public Provider<LoginHandler> loginHandlerProvider;
        public Provider<AppSettingsForm> appSettingsFormProvider;
        public Provider<AppSettingsVM> appSettingsViewModelProvider;
        public Provider<ContactSettingsItemsBuilder> contactSettingsItemsBuilderProvider;
        public Provider<StringProvider> stringProviderProvider;
        public Provider<ContactSettingsValidator> contactSettingsValidatorProvider;
        public Provider<ContactSettingsForm> contactSettingsFormProvider;
        public Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider;
        public Provider<CallFactoryProvider> callFactoryProviderProvider;
        public Provider<AccountSettingsApi> accountSettingsApiProvider;
        /**
         * Contact info repository provider; accountSettingsApiProvider also feeds the requisites,
         * general info, image uploader, MelvoTia and personal data repositories.
         */
        public Provider<ContactInfoRepository> contactInfoRepositoryProvider;
        public Provider<RegionsApi> regionsApiProvider;
        public Provider<RegionsRepository> regionsRepositoryProvider;
        public Provider<EventTracker> eventTrackerProvider;
        public Provider<SettingsAnalytics> settingsAnalyticsProvider;
        public Provider<ContactSettingsVM> contactSettingsViewModelProvider;
        public Provider<RequisitesRepository> requisitesRepositoryProvider;
        public Provider<RequisitesValidator> requisitesValidatorProvider;
        public Provider<RequisitesItemsBuilder> requisitesItemsBuilderProvider;
        public Provider<RequisitesForm> requisitesFormProvider;
        public Provider<RequisitesVM> requisitesViewModelProvider;
        public Provider<GeneralInfoRepository> generalInfoRepositoryProvider;
        public Provider<ImageUploaderApi> imageUploaderApiProvider;
        public Provider<ApplicationProvider> appContextProvider;
        /**
         * Holds the ImageCompressor read from the dependencies, which the image uploader
         * repository factory takes.
         */
        public Provider<ImageCompressor> fileHelperProvider;
        public Provider<ImageUploaderRepository> imageUploaderRepositoryProvider;
        /**
         * Typed GeneralInfoMapper despite the field name; it goes into the general info form
         * factory together with the GeneralInfoAdapter below.
         */
        public Provider<GeneralInfoMapper> generalInfoDataSourceProvider;
        public Provider<GeneralInfoAdapter> generalInfoApiProvider;
        public Provider<GeneralInfoForm> generalInfoFormProvider;
        public Provider<GeneralInfoVM> generalInfoViewModelProvider;
        public Provider<MelvoTiaItemsBuilder> melvoTiaItemsBuilderProvider;
        public Provider<MelvoTiaFormValidator> melvoTiaFormValidatorProvider;
        /**
         * Holds the MelvoTiaPresenter that the MelvoTia view model factory takes as its form.
         */
        public Provider<MelvoTiaPresenter> melvoTiaFormProvider;
        public Provider<MelvoTiaRepository> melvoTiaRepositoryProvider;
        public Provider<MelvoTiaVM> melvoTiaViewModelProvider;
        public Provider<AddressValidator> addressValidatorProvider;
        public Provider<LongTextValidator> longTextValidatorProvider;
        /**
         * Holds the AddressViewModel provider, which the map registers under
         * AddressViewModel.class.
         */
        public Provider<AddressViewModel> shopAddressProvider;
        public Provider<TotalSalesRepository> totalSalesRepositoryProvider;
        public Provider<PersonalRecommendationSettingsApi> personalRecommendationSettingsApiProvider;
        public Provider<PersonalDataRepository> personalDataRepositoryProvider;
        public Provider<AnalyticsTracker> trackerProvider;
        public Provider<Clock> clockProvider;
        public Provider<SettingsDateFormatter> settingsDateFormatterProvider;
        public Provider<SettingsPersonalDataFormatter> settingsPersonalDataFormatterProvider;
        public Provider<SettingsPreferencesStore> settingsPreferencesStoreProvider;
        /**
         * The three rule providers all have the Validator type, so only field name and argument
         * position tell them apart when they are passed on in initThirdGroup.
         */
        public Provider<Validator> firstRuleProvider;
        public Provider<Validator> secondRuleProvider;
        public Provider<Validator> thirdRuleProvider;
        public Provider<SettingsPersonalDataValidator> settingsPersonalDataValidatorProvider;
        public Provider<PersonalDataSettingsViewModel> personalDataViewModelProvider;
        public Provider<Checkable> checkableProvider;
        /**
         * Also typed Validator; filled from getFourthRule() and passed only to the email change
         * view model factory.
         */
        public Provider<Validator> emailValidatorProvider;
        public Provider<EmailChangeApi> emailChangeApiProvider;
        public Provider<EmailChangeViewModel> emailChangeViewModelProvider;
        public Provider<EmailChangeVerificationViewModel> emailVerificationViewModelProvider;
        /**
         * Kept for the inject and create methods, which read several values straight from the
         * dependencies instead of going through the provider fields.
         */
        public final SettingsDependencies appModule;
        public final SettingsComponentImpl self = this;
        /**
         * The same module that the init methods receive; kept so that the view model factory and
         * the feature toggles can be built from it after construction.
         */
        public final SettingsModule moduleHolder;

        public SettingsComponentImpl(
                SettingsModule module,
                SettingsDependencies dependencies) {
            // Both final fields are assigned before the init calls, although the init methods read
            // their parameters rather than these fields.
            this.appModule = dependencies;
            moduleHolder = module;
            // Order matters here. initSecondGroup reads stringProviderProvider,
            // accountInfoProvider and requisitesRepositoryProvider from the first group, and
            // initThirdGroup reads personalDataRepositoryProvider, trackerProvider and
            // imageUploaderRepositoryProvider from the second. Running them in another order would
            // pass null where a provider is expected.
            this.initFirstGroup(module, dependencies);
            this.initSecondGroup(module, dependencies);
            this.initThirdGroup(module, dependencies);
        }

        // View model classes mapped to their providers, used by the view model factory.
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> settingsViewModelMap() {
            // The 10 matches the ten entries put below, and a new map is built on each call. The
            // raw casts let each provider, typed to its own view model, sit as a value of the
            // map's Provider<ViewModel> type. For example, a lookup by
            // PersonalDataSettingsViewModel.class yields personalDataViewModelProvider.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(10)
                    .put(SettingsVM.class, (javax.inject.Provider) settingsViewModelProvider)
                    .put(AppSettingsVM.class, (javax.inject.Provider) appSettingsViewModelProvider)
                    .put(ContactSettingsVM.class, (javax.inject.Provider) contactSettingsViewModelProvider)
                    .put(RequisitesVM.class, (javax.inject.Provider) requisitesViewModelProvider)
                    .put(GeneralInfoVM.class, (javax.inject.Provider) generalInfoViewModelProvider)
                    .put(MelvoTiaVM.class, (javax.inject.Provider) melvoTiaViewModelProvider)
                    .put(AddressViewModel.class, (javax.inject.Provider) shopAddressProvider)
                    .put(PersonalDataSettingsViewModel.class, (javax.inject.Provider) personalDataViewModelProvider)
                    .put(EmailChangeViewModel.class, (javax.inject.Provider) emailChangeViewModelProvider)
                    .put(EmailChangeVerificationViewModel.class, (javax.inject.Provider) emailVerificationViewModelProvider)
                    .build();
        }

        /**
         * Builds the providers for the main settings, app settings and contact screens, plus the
         * requisites repository. Each line may only use fields assigned above it, because a field
         * read before its assignment passes null.
         */
        public final void initFirstGroup(SettingsModule module, SettingsDependencies dependencies) {
            this.accountInfoProvider = new ProviderAccountInfo(dependencies);
            this.appUpdateManagerProvider = new ProviderAppUpdateManager(dependencies);
            // SettingsForm is built from account info and the update manager; the same
            // appUpdateManagerProvider is reused for AppSettingsForm a few lines down.
            this.settingsFormProvider = SettingsForm_Factory.create(accountInfoProvider, appUpdateManagerProvider);
            this.authRepositoryProvider = new ProviderAuthRepository(dependencies);
            this.coroutineDispatchersProvider = new ProviderCoroutineDispatchers(dependencies);
            // The main settings view model takes the form, the auth repository and the
            // dispatchers, all assigned just above.
            this.settingsViewModelProvider = SettingsVM_Factory.create(
                    settingsFormProvider, authRepositoryProvider, coroutineDispatchersProvider);
            // The locale source comes from appLocale() on the dependencies; it feeds both
            // AppSettingsForm and RegionsRepository.
            this.userSettingsRepoProvider = new ProviderUserSettingsRepo(dependencies);
            this.appPreferencesProvider = new ProviderAppPreferences(dependencies);
            this.loginHandlerProvider = new ProviderLoginHandler(dependencies);
            // AppSettingsForm combines locale, preferences, update manager and login handler, so
            // all four must be assigned before this line.
            this.appSettingsFormProvider = AppSettingsFormFactory.create(
                    this.userSettingsRepoProvider, this.appPreferencesProvider, this.appUpdateManagerProvider,
                    this.loginHandlerProvider);
            this.appSettingsViewModelProvider = AppSettingsVMFactory.create(this.appSettingsFormProvider);
            this.contactSettingsItemsBuilderProvider = ContactSettingsItemsBuilderFactory.create(accountInfoProvider);
            this.stringProviderProvider = new ProviderStringProvider(dependencies);
            // Contact validation only needs strings, so it depends on stringProviderProvider
            // alone; several later validators follow the same pattern.
            this.contactSettingsValidatorProvider = ContactSettingsValidatorFactory.create(stringProviderProvider);
            // This module-based factory takes the items builder before the validator to produce
            // the contact form.
            this.contactSettingsFormProvider = RepositoryFactory.create(
                    module, contactSettingsItemsBuilderProvider, contactSettingsValidatorProvider);
            this.loggedUserInfoRepositoryProvider = new ProviderLoggedUserInfoRepository(dependencies);
            this.callFactoryProviderProvider = new ProviderCallFactoryProvider(dependencies);
            // Each backend API provider in this component is built from the module and the same
            // callFactoryProviderProvider.
            this.accountSettingsApiProvider = AccountSettingsApiFactory.create(module, callFactoryProviderProvider);
            this.contactInfoRepositoryProvider = ContactInfoRepositoryFactory.create(
                    loggedUserInfoRepositoryProvider, accountInfoProvider, accountSettingsApiProvider,
                    coroutineDispatchersProvider);
            this.regionsApiProvider = RegionsApiFactory.create(module, callFactoryProviderProvider);
            // The regions repository mixes the locale source, dispatchers and regions API; only
            // the contact view model uses it.
            this.regionsRepositoryProvider = RegionsRepositoryFactory.create(
                    userSettingsRepoProvider, coroutineDispatchersProvider, regionsApiProvider);
            this.eventTrackerProvider = new ProviderEventTracker(dependencies);
            // settingsAnalyticsProvider wraps the event tracker that getSettings() supplies. Five
            // view model factories take it, while screens instead receive a separately built
            // SettingsAnalytics from createSettingsAnalytics.
            this.settingsAnalyticsProvider = SourceFactory.create(eventTrackerProvider);
            // The contact view model takes the form, contact info repository, regions repository
            // and analytics, all assigned earlier in this method.
            this.contactSettingsViewModelProvider = ContactSettingsVMFactory.create(
                    contactSettingsFormProvider, contactInfoRepositoryProvider, regionsRepositoryProvider,
                    settingsAnalyticsProvider);
            // The requisites repository is built here, but its view model is wired in
            // initSecondGroup, which is one reason that method must run after this one.
            this.requisitesRepositoryProvider = RequisitesRepositoryFactory.create(
                    accountSettingsApiProvider, accountInfoProvider, loggedUserInfoRepositoryProvider,
                    coroutineDispatchersProvider);
        }

        /**
         * Builds the requisites, general info, image upload, MelvoTia and shop address providers
         * and the personal data repository, reading providers that initFirstGroup has already set.
         */
        public final void initSecondGroup(SettingsModule module, SettingsDependencies dependencies) {
            this.requisitesValidatorProvider = RequisitesValidatorFactory.create(stringProviderProvider);
            this.requisitesItemsBuilderProvider = RequisitesItemsBuilderFactory.create(accountInfoProvider);
            // This factory takes the validator before the items builder, which is the reverse of
            // the order used for the contact form factory.
            this.requisitesFormProvider = DataSourceFactory.create(
                    module, requisitesValidatorProvider, requisitesItemsBuilderProvider);
            // Requisites view model: the repository comes from initFirstGroup, the form from just
            // above, and analytics is shared with the other screens.
            this.requisitesViewModelProvider = RequisitesVM_Factory.create(
                    requisitesRepositoryProvider, requisitesFormProvider, settingsAnalyticsProvider);
            // General info repository, built from the same four inputs as the contact info
            // repository.
            this.generalInfoRepositoryProvider = GeneralInfoRepositoryFactory.create(
                    loggedUserInfoRepositoryProvider, accountInfoProvider, accountSettingsApiProvider,
                    coroutineDispatchersProvider);
            this.imageUploaderApiProvider = ImageUploaderApiFactory.create(module, callFactoryProviderProvider);
            this.appContextProvider = new ProviderAppContext(dependencies);
            this.fileHelperProvider = new ProviderFileHelper(dependencies);
            // The image uploader repository needs both the upload API and the account settings
            // API, along with the application provider, account info, compressor and dispatchers.
            // The general info, MelvoTia and personal data view models all take this one provider
            // field.
            this.imageUploaderRepositoryProvider = ImageUploaderRepositoryFactory.create(
                    imageUploaderApiProvider, accountSettingsApiProvider, appContextProvider, accountInfoProvider,
                    fileHelperProvider, coroutineDispatchersProvider);
            // The mapper reads account info and the adapter reads strings; both go with the module
            // into GeneralInfoFormFactory.
            this.generalInfoDataSourceProvider = GeneralInfoDataSourceFactory.create(accountInfoProvider);
            this.generalInfoApiProvider = GeneralInfoApiFactory.create(stringProviderProvider);
            this.generalInfoFormProvider = GeneralInfoFormFactory.create(
                    module, generalInfoDataSourceProvider, generalInfoApiProvider);
            // The general info view model takes five providers, including accountInfoProvider
            // directly as well as through its repository.
            this.generalInfoViewModelProvider = GeneralInfoVMFactory.create(
                    generalInfoRepositoryProvider, imageUploaderRepositoryProvider, generalInfoFormProvider,
                    settingsAnalyticsProvider, accountInfoProvider);
            // The MelvoTia items builder and validator both depend only on strings.
            this.melvoTiaItemsBuilderProvider = MelvoTiaItemsBuilderFactory.create(stringProviderProvider);
            this.melvoTiaFormValidatorProvider = MelvoTiaFormValidatorFactory.create(stringProviderProvider);
            // ModuleFactory combines the module with the items builder and validator into the
            // MelvoTiaPresenter.
            this.melvoTiaFormProvider = ModuleFactory.create(
                    module, melvoTiaItemsBuilderProvider, melvoTiaFormValidatorProvider);
            // The MelvoTia repository takes the same four inputs as the requisites repository, in
            // the same order.
            this.melvoTiaRepositoryProvider = MelvoTiaRepositoryFactory.create(
                    accountSettingsApiProvider, accountInfoProvider, loggedUserInfoRepositoryProvider,
                    coroutineDispatchersProvider);
            // The MelvoTia view model also uploads images, so it shares
            // imageUploaderRepositoryProvider with general info.
            this.melvoTiaViewModelProvider = MelvoTiaVMFactory.create(
                    melvoTiaFormProvider, melvoTiaRepositoryProvider, imageUploaderRepositoryProvider,
                    settingsAnalyticsProvider);
            this.addressValidatorProvider = AddressValidatorFactory.create(stringProviderProvider);
            this.longTextValidatorProvider = LongTextValidatorFactory.create(stringProviderProvider);
            // The shop address view model depends only on its two validators, both of which read
            // strings; it takes no repository or dispatcher.
            this.shopAddressProvider = ShopAddressVM_Factory.create(addressValidatorProvider, longTextValidatorProvider);
            this.totalSalesRepositoryProvider = new ProviderTotalSalesRepository(dependencies);
            // The personal recommendation settings API follows the module plus call factory
            // pattern that the other APIs use.
            this.personalRecommendationSettingsApiProvider = PersonalRecommendationSettingsApiFactory.create(
                    module, callFactoryProviderProvider);
            // The personal data repository combines six providers, including total sales and the
            // recommendation settings API; its view model is built in initThirdGroup.
            this.personalDataRepositoryProvider = PersonalDataRepositoryFactory.create(
                    loggedUserInfoRepositoryProvider, totalSalesRepositoryProvider, accountSettingsApiProvider,
                    personalRecommendationSettingsApiProvider, accountInfoProvider, coroutineDispatchersProvider);
            // trackerProvider is set here because initThirdGroup passes it to three view model
            // factories: personal data, email change and email verification.
            this.trackerProvider = new ProviderTracker(dependencies);
        }

        /**
         * Builds the personal data formatting and validation chain, the personal data view model
         * and both email view models. It relies on fields from both earlier groups.
         */
        public final void initThirdGroup(SettingsModule module, SettingsDependencies dependencies) {
            this.clockProvider = new ProviderClock(dependencies);
            // The date formatter takes the dispatchers and the injected clock, and the personal
            // data formatter below wraps it together with strings.
            this.settingsDateFormatterProvider = SettingsDateFormatterFactory.create(
                    coroutineDispatchersProvider, clockProvider);
            this.settingsPersonalDataFormatterProvider = SettingsPersonalDataFormatterFactory.create(
                    settingsDateFormatterProvider, stringProviderProvider, coroutineDispatchersProvider);
            // The preferences store reads only strings and is passed to the personal data
            // validator.
            this.settingsPreferencesStoreProvider = SettingsPreferencesStoreFactory.create(stringProviderProvider);
            this.firstRuleProvider = new ProviderFirstRule(dependencies);
            this.secondRuleProvider = new ProviderSecondRule(dependencies);
            this.thirdRuleProvider = new ProviderThirdRule(dependencies);
            // The three rule providers share one type, so this argument order alone decides which
            // rule fills which slot. Swapping two of them would still compile but would change the
            // behavior.
            this.settingsPersonalDataValidatorProvider = SettingsPersonalDataValidatorFactory.create(
                    coroutineDispatchersProvider, settingsPreferencesStoreProvider, firstRuleProvider,
                    secondRuleProvider, thirdRuleProvider, stringProviderProvider);
            // The personal data view model takes six providers; the repository and image uploader
            // come from initSecondGroup, and the formatter and validator come from just above.
            this.personalDataViewModelProvider = PersonalDataSettingsVMFactory.create(
                    personalDataRepositoryProvider, settingsAnalyticsProvider, trackerProvider,
                    imageUploaderRepositoryProvider, settingsPersonalDataFormatterProvider,
                    settingsPersonalDataValidatorProvider);
            // Checkable is read from getPricingRepository() on the dependencies.
            this.checkableProvider = new ProviderCheckable(dependencies);
            this.emailValidatorProvider = new ProviderEmailValidator(dependencies);
            // One email change API provider serves both the change and the verification view
            // models.
            this.emailChangeApiProvider = EmailChangeApiFactory.create(module, callFactoryProviderProvider);
            // The email change view model takes the Checkable, the fourth-rule validator, strings,
            // the API, account info and the tracker.
            this.emailChangeViewModelProvider = EmailChangeViewModelFactory.create(
                    checkableProvider, emailValidatorProvider, stringProviderProvider, emailChangeApiProvider,
                    accountInfoProvider, trackerProvider);
            this.emailVerificationViewModelProvider = EmailChangeVerificationVMFactory.create(
                    emailChangeApiProvider, trackerProvider);
        }

        /**
         * Builds a new SettingsAnalytics on each call from the value of getSettings(). Five
         * fragment injections call this method, and each injected screen gets its own instance.
         */
        public final SettingsAnalytics createSettingsAnalytics() {
            return new SettingsAnalytics(checkNotNullFromComponent(appModule.getSettings()));
        }

        @Override
        public void injectSettingsActivity(SettingsActivity activity) {
            // Delegates to injectSettings and discards the returned activity.
            injectSettings(activity);
        }

        /**
         * The AuthorizationChecker is the one the dependencies expose; none is built here.
         */
        public final AuthorizationChecker createLoginComponent() {
            // Throws NullPointerException if the dependencies return null, in which case
            // injectSettings stops before it sets the analytics and update manager fields.
            return checkNotNullFromComponent(appModule.getLoginComponent());
        }

        /**
         * Fills the settings activity in a fixed order, and this activity gets no view model
         * factory. If any value read is null, the check throws and every field after it stays
         * unset.
         */
        public final SettingsActivity injectSettings(SettingsActivity instance) {
            // The event source field receives the AccountInfo object from the dependencies.
            SettingsActivityMembersInjector.injectEventSource(
                    instance, checkNotNullFromComponent(appModule.getAccountInfo()));
            SettingsActivityMembersInjector.injectAuthorizationChecker(instance, createLoginComponent());
            // The analytics field takes the value of getDependencies(), the same accessor most
            // other screens use for their analytics or event source.
            SettingsActivityMembersInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            SettingsActivityMembersInjector.injectUpdateManager(
                    instance, checkNotNullFromComponent(appModule.getAppUpdateManager()));
            return instance;
        }

        @Override
        public void injectShopAddressActivity(ShopAddressActivity activity) {
            injectShopAddress(activity);
        }

        /**
         * Each call rebuilds the view model map and hands it, with the module, to
         * ViewModelFactoryProvider. Every injected screen therefore gets its own factory, while
         * all of them draw on the same provider fields.
         */
        public final ViewModelProvider.Factory createViewModelFactory() {
            return ViewModelFactoryProvider.provideViewModelFactory(moduleHolder, settingsViewModelMap());
        }

        public final ShopAddressActivity injectShopAddress(ShopAddressActivity instance) {
            // Analytics is set before the view model factory, so a null from getDependencies()
            // leaves the factory unset as well.
            ShopAddressActivityMembersInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            // The address screen finds its view model in the map under AddressViewModel.
            ShopAddressActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            return instance;
        }

        @Override
        public void injectAppSettingsFragment(AppSettingsFragment fragment) {
            injectAppSettings(fragment);
        }

        /**
         * App settings receives a navigator from a new SettingsAnalytics, the view model factory,
         * feature toggles that ServiceFactory builds from the module, and the string provider.
         */
        public final AppSettingsFragment injectAppSettings(AppSettingsFragment instance) {
            AppSettingsFragmentMembersInjector.injectNavigator(instance, createSettingsAnalytics());
            AppSettingsFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            AppSettingsFragmentMembersInjector.injectFeatureToggles(
                    instance, ServiceFactory.provideService(this.moduleHolder));
            // The resource provider is read straight from getStringProvider(), not through
            // stringProviderProvider, but both reach the same accessor.
            AppSettingsFragmentMembersInjector.injectResourceProvider(
                    instance, checkNotNullFromComponent(appModule.getStringProvider()));
            return instance;
        }

        @Override
        public void injectContactSettingsFragment(ContactSettingsFragment fragment) {
            injectContactSettings(fragment);
        }

        /**
         * The contact, general info and MelvoTia fragments each get the same three values in the
         * same order: the view model factory, analytics from getDependencies(), and config from a
         * new SettingsAnalytics.
         */
        public final ContactSettingsFragment injectContactSettings(ContactSettingsFragment instance) {
            ContactFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            ContactFragmentMembersInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            ContactFragmentMembersInjector.injectConfig(instance, createSettingsAnalytics());
            return instance;
        }

        @Override
        public void injectGeneralInfoFragment(GeneralInfoFragment fragment) {
            injectGeneralInfo(fragment);
        }

        public final GeneralInfoFragment injectGeneralInfo(GeneralInfoFragment instance) {
            GeneralInfoFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            GeneralInfoFragmentInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            GeneralInfoFragmentInjector.injectConfig(instance, createSettingsAnalytics());
            return instance;
        }

        /**
         * The shipping settings method receives a MelvoTiaFragment and fills it through
         * injectMelvoTia.
         */
        @Override
        public void injectShippingSettingsFragment(MelvoTiaFragment fragment) {
            injectMelvoTia(fragment);
        }

        public final MelvoTiaFragment injectMelvoTia(MelvoTiaFragment instance) {
            MelvoTiaFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            MelvoTiaFragmentInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            MelvoTiaFragmentInjector.injectConfig(instance, createSettingsAnalytics());
            return instance;
        }

        @Override
        public void injectPersonalDataSettingsFragment(PersonalDataSettingsFragment fragment) {
            injectPersonalData(fragment);
        }

        /**
         * Personal data gets only the factory and the analytics; its view model is reached through
         * the map under PersonalDataSettingsViewModel.
         */
        public final PersonalDataSettingsFragment injectPersonalData(
                PersonalDataSettingsFragment instance) {
            PersonalDataFragmentInjector.injectViewModelFactory(instance, createViewModelFactory());
            PersonalDataFragmentInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            return instance;
        }

        @Override
        public void injectRequisitesFragment(RequisitesFragment fragment) {
            injectRequisites(fragment);
        }

        /**
         * Requisites stores the getDependencies() value as its event source and then takes a
         * navigator from a new SettingsAnalytics.
         */
        public final RequisitesFragment injectRequisites(RequisitesFragment instance) {
            RequisitesMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            RequisitesMembersInjector.injectEventSource(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            RequisitesMembersInjector.injectNavigator(instance, createSettingsAnalytics());
            return instance;
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
            injectSettingsScreen(fragment);
        }

        /**
         * The main settings fragment follows the same three-step order as requisites: factory,
         * event source, navigator.
         */
        public final SettingsFragment injectSettingsScreen(SettingsFragment instance) {
            SettingsFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
            SettingsFragmentMembersInjector.injectEventSource(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            SettingsFragmentMembersInjector.injectNavigator(instance, createSettingsAnalytics());
            return instance;
        }

        @Override
        public void injectEmailChangeActivity(EmailChangeActivity activity) {
            injectEmailChange(activity);
        }

        /**
         * Both email activities get only the factory and the analytics; their view models share
         * emailChangeApiProvider and trackerProvider.
         */
        public final EmailChangeActivity injectEmailChange(EmailChangeActivity instance) {
            EmailChangeActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
            EmailChangeActivityInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            return instance;
        }

        @Override
        public void injectEmailChangeVerificationActivity(EmailChangeVerificationActivity activity) {
            injectEmailVerification(activity);
        }

        public final EmailChangeVerificationActivity injectEmailVerification(
                EmailChangeVerificationActivity instance) {
            EmailChangeVerificationActivityInjector.injectViewModelFactory(instance, createViewModelFactory());
            EmailChangeVerificationActivityInjector.injectAnalytics(
                    instance, checkNotNullFromComponent(appModule.getDependencies()));
            return instance;
        }

        /**
         * Each Provider class below holds the dependencies object and calls one accessor on every
         * get(), so it stores no value of its own. A null result throws NullPointerException when
         * get() is called, not when the component is created.
         */
        public static final class ProviderAccountInfo implements Provider<AccountInfo> {
            public final SettingsDependencies dependencies;

            public ProviderAccountInfo(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AccountInfo get() {
                // Account info feeds nine of the provider chains above, so a null here fails any
                // view model that reaches it.
                return checkNotNullFromComponent(dependencies.getAccountInfo());
            }
        }

        public static final class ProviderAppUpdateManager implements Provider<ZalrezoAppUpdateManager> {
            public final SettingsDependencies dependencies;

            public ProviderAppUpdateManager(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ZalrezoAppUpdateManager get() {
                return checkNotNullFromComponent(dependencies.getAppUpdateManager());
            }
        }

        public static final class ProviderAuthRepository implements Provider<AuthRepository> {
            public final SettingsDependencies dependencies;

            public ProviderAuthRepository(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthRepository get() {
                return checkNotNullFromComponent(dependencies.getAuthRepository());
            }
        }

        public static final class ProviderCoroutineDispatchers implements Provider<DispatcherProvider> {
            public final SettingsDependencies dependencies;

            public ProviderCoroutineDispatchers(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
            }
        }

        /**
         * Supplies the LocaleSource by calling appLocale().
         */
        public static final class ProviderUserSettingsRepo implements Provider<LocaleSource> {
            public final SettingsDependencies dependencies;

            public ProviderUserSettingsRepo(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleSource get() {
                return checkNotNullFromComponent(dependencies.appLocale());
            }
        }

        public static final class ProviderAppPreferences implements Provider<AppPreferences> {
            public final SettingsDependencies dependencies;

            public ProviderAppPreferences(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppPreferences get() {
                return checkNotNullFromComponent(dependencies.getAppPreferences());
            }
        }

        /**
         * Supplies the LoginHandler from getAuthorizationApi().
         */
        public static final class ProviderLoginHandler implements Provider<LoginHandler> {
            public final SettingsDependencies dependencies;

            public ProviderLoginHandler(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoginHandler get() {
                return checkNotNullFromComponent(dependencies.getAuthorizationApi());
            }
        }

        public static final class ProviderStringProvider implements Provider<StringProvider> {
            public final SettingsDependencies dependencies;

            public ProviderStringProvider(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        public static final class ProviderLoggedUserInfoRepository implements Provider<LoggedUserInfoRepository> {
            public final SettingsDependencies dependencies;

            public ProviderLoggedUserInfoRepository(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoggedUserInfoRepository get() {
                return checkNotNullFromComponent(dependencies.getLoggedUserInfoRepository());
            }
        }

        public static final class ProviderCallFactoryProvider implements Provider<CallFactoryProvider> {
            public final SettingsDependencies dependencies;

            public ProviderCallFactoryProvider(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CallFactoryProvider get() {
                return checkNotNullFromComponent(dependencies.getCallFactoryProvider());
            }
        }

        /**
         * Supplies the EventTracker from getSettings(), the same accessor that
         * createSettingsAnalytics reads.
         */
        public static final class ProviderEventTracker implements Provider<EventTracker> {
            public final SettingsDependencies dependencies;

            public ProviderEventTracker(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public EventTracker get() {
                return checkNotNullFromComponent(dependencies.getSettings());
            }
        }

        /**
         * Supplies the ApplicationProvider that the image uploader repository needs.
         */
        public static final class ProviderAppContext implements Provider<ApplicationProvider> {
            public final SettingsDependencies dependencies;

            public ProviderAppContext(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApplicationProvider get() {
                return checkNotNullFromComponent(dependencies.getApplicationProvider());
            }
        }

        /**
         * Supplies the ImageCompressor from getImageCompressor(); the component stores it in
         * fileHelperProvider.
         */
        public static final class ProviderFileHelper implements Provider<ImageCompressor> {
            public final SettingsDependencies dependencies;

            public ProviderFileHelper(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ImageCompressor get() {
                return checkNotNullFromComponent(dependencies.getImageCompressor());
            }
        }

        public static final class ProviderTotalSalesRepository implements Provider<TotalSalesRepository> {
            public final SettingsDependencies dependencies;

            public ProviderTotalSalesRepository(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TotalSalesRepository get() {
                return checkNotNullFromComponent(dependencies.getTotalSalesRepository());
            }
        }

        public static final class ProviderTracker implements Provider<AnalyticsTracker> {
            public final SettingsDependencies dependencies;

            public ProviderTracker(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return checkNotNullFromComponent(dependencies.getTracker());
            }
        }

        /**
         * Supplies the Clock, which only the date formatter factory takes.
         */
        public static final class ProviderClock implements Provider<Clock> {
            public final SettingsDependencies dependencies;

            public ProviderClock(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Clock get() {
                return checkNotNullFromComponent(dependencies.getClock());
            }
        }

        /**
         * First of the three Validator rules; it reads getFirstRule() and fills the first rule
         * slot of the personal data validator.
         */
        public static final class ProviderFirstRule implements Provider<Validator> {
            public final SettingsDependencies dependencies;

            public ProviderFirstRule(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Validator get() {
                return checkNotNullFromComponent(dependencies.getFirstRule());
            }
        }

        /**
         * Second Validator rule; it reads getSecondRule() and is passed right after the first
         * rule.
         */
        public static final class ProviderSecondRule implements Provider<Validator> {
            public final SettingsDependencies dependencies;

            public ProviderSecondRule(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Validator get() {
                return checkNotNullFromComponent(dependencies.getSecondRule());
            }
        }

        /**
         * Third Validator rule; it reads getThirdRule() and is the last of the three rule
         * arguments.
         */
        public static final class ProviderThirdRule implements Provider<Validator> {
            public final SettingsDependencies dependencies;

            public ProviderThirdRule(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Validator get() {
                return checkNotNullFromComponent(dependencies.getThirdRule());
            }
        }

        /**
         * Supplies the Checkable from getPricingRepository(); only the email change view model
         * takes it.
         */
        public static final class ProviderCheckable implements Provider<Checkable> {
            public final SettingsDependencies dependencies;

            public ProviderCheckable(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Checkable get() {
                return checkNotNullFromComponent(dependencies.getPricingRepository());
            }
        }

        /**
         * Supplies a Validator from getFourthRule(); only the email change view model takes it.
         */
        public static final class ProviderEmailValidator implements Provider<Validator> {
            public final SettingsDependencies dependencies;

            public ProviderEmailValidator(SettingsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Validator get() {
                return checkNotNullFromComponent(dependencies.getFourthRule());
            }
        }
    }
}
