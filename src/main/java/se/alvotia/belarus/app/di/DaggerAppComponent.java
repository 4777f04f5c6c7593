/*
 * Wires the application's object graph: a root component built from an MApplication holds provider
 * chains for app-wide services and creates a short-lived subcomponent for each activity or
 * fragment type it can inject. Control starts at builder(), whose build() requires the
 * MApplication seed and then runs initialize(), which assigns the app-level providers in
 * dependency order. inject(MApplication) then hands the application six DispatchingAndroidInjector
 * instances that share one class-to-builder map, and per-screen injection goes through those
 * builders. Each subcomponent reads the outer component's providers and getters through
 * DaggerAppComponent.this and adds its own screen bindings, mainly a ViewModel map extended with
 * that screen's ViewModel.
 */
package se.alvotia.belarus.app.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.captcha.di.CaptchaModule;
import by.zalrezo.captcha.di.CaptchaModule_ProvidesCaptchaManagerFactory;
import by.zalrezo.captcha.di.CaptchaModule_ProvidesSafetyNetClientFactory;
import by.zalrezo.news.ui.NewsCounterVM;
import by.zalrezo.re.banner.helper.InterstitialBannerHelper;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;

import com.google.android.gms.analytics.Tracker;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import se.alvotia.belarus.activities.MainActivity;
import se.alvotia.belarus.activities.MainActivity_MembersInjector;
import se.alvotia.belarus.activities.SupportMainActivity;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.app.MApplication_MembersInjector;
import se.alvotia.belarus.app.di.myads.MyAdsProviderModule;
import se.alvotia.belarus.app.di.myads.MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory;
import se.alvotia.belarus.app.di.viewmodel.DaggerAwareViewModelFactory;
import se.alvotia.belarus.app.initializer.ProcessDependentInitializer;
import se.alvotia.belarus.app.initializer.ProcessIndependentInitializer;
import se.alvotia.belarus.fragments.MDeactivateAdFragment;
import se.alvotia.belarus.fragments.MDeactivateAdFragment_MembersInjector;
import se.alvotia.belarus.fragments.MMyAdsListFragment;
import se.alvotia.belarus.fragments.MMyAdsListFragment_MembersInjector;
import se.alvotia.belarus.http.SharedHttpService;
import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository;
import se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM;
import se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM;
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM;
import se.alvotia.belarus.phone.verification.viewmodel.VerificationCompleteVM;
import se.alvotia.belarus.prolong.ProlongDataSource;
import se.alvotia.belarus.prolong.ProlongDataSource_Factory;
import se.alvotia.belarus.signup.VerificationActivity;
import se.alvotia.belarus.signup.VerificationActivityProviderModule;
import se.alvotia.belarus.signup.VerificationActivityProviderModule_ProvideAccountInteractorFactory;
import se.alvotia.belarus.signup.VerificationActivityProviderModule_ProvidesCaptchaServiceFactory;
import se.alvotia.belarus.signup.VerificationActivityProviderModule_ProvidesErrorParserFactory;
import se.alvotia.belarus.signup.VerificationActivityProviderModule_ProvidesSharedVMFactory;
import se.alvotia.belarus.signup.VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory;
import se.alvotia.belarus.signup.VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory;
import se.alvotia.belarus.signup.VerificationActivity_MembersInjector;
import se.alvotia.belarus.signup.success.VerificationCompleteFragment;
import se.alvotia.belarus.signup.success.VerificationCompleteFragmentProviderModule;
import se.alvotia.belarus.signup.success.VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory;
import se.alvotia.belarus.signup.success.VerificationCompleteFragment_MembersInjector;
import se.alvotia.belarus.signup.util.ErrorParserImpl;
import se.alvotia.belarus.signup.util.VerificationAnalyticsManagerImpl;
import se.alvotia.belarus.signup.util.VerificationHelperImpl;
import se.alvotia.belarus.signup.validation.PhoneValidationFragment;
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentProviderModule;
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentProviderModule_ProvidesInputPhoneWatcherFactory;
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory;
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory;
import se.alvotia.belarus.signup.validation.PhoneValidationFragment_MembersInjector;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragment;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragmentProviderModule;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory;
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragment_MembersInjector;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource;
import se.alvotia.belarus.vas.limits.model.datasource.LimitsDataSource_Factory;

/**
 * Root component. The inner builder and subcomponent classes are non-static, so they can read its
 * provider fields and call its private getters directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the MApplication passed to the builder so factories that take a Provider can read it.
   * InstanceFactory hands back that same object on every get().
   */
  private Provider<MApplication> seedInstanceProvider;

  /**
   * Yields the AppProvider derived from the application. It is the root of the NetworkApi provider
   * chain and also feeds the captcha client factory in the two verification fragment
   * subcomponents.
   */
  private AppModule_ProvideAppProvdiderFactory provideAppProvdiderProvider;

  /**
   * Shared input for the news-counter API, the shared and prolong HTTP services, and the
   * verification activity's account interactor. It is not wrapped in DoubleCheck, so this class
   * adds no caching to it.
   */
  private AppModule_ProvidesNetworkApiFactory providesNetworkApiProvider;

  /**
   * The news-counter API and interactor providers exist here only as inputs to
   * providesNewsCounterVMProvider.
   */
  private AppModule_ProvidesNewsCounterApiFactory providesNewsCounterApiProvider;

  private AppModule_ProvidesNewsCounterInteractorFactory providesNewsCounterInteractorProvider;

  /**
   * Needs only the module. It feeds the news interactor here and the captcha managers in both
   * verification fragment subcomponents.
   */
  private AppModule_ProvideDispatchersFactory provideDispatchersProvider;

  /**
   * The only ViewModel binding at app level. Every ViewModel map in this class, app-wide and per
   * screen, registers it under NewsCounterVM.class.
   */
  private AppModule_ProvidesNewsCounterVMFactory providesNewsCounterVMProvider;

  /**
   * Each of the eight builder providers returns a brand-new subcomponent builder on every get(),
   * so each injected activity or fragment gets its own builder and its own subcomponent.
   */
  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_SupportMainActivity.SupportMainActivitySubcomponent.Builder>
      supportMainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_VerificationActivity.VerificationActivitySubcomponent.Builder>
      verificationActivitySubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent.Builder>
      phoneValidationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_SmsCodeVerificationFragment.SMSCodeVerificationFragmentSubcomponent.Builder>
      sMSCodeVerificationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_VerificationCompleteFragment.VerificationCompleteFragmentSubcomponent.Builder>
      verificationCompleteFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent.Builder>
      mMyAdsListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent.Builder>
      mDeactivateAdFragmentSubcomponentBuilderProvider;

  /**
   * Kept for the direct getX() methods below, which call module methods without going through the
   * provider fields.
   */
  private AppModule appModule;

  /**
   * The application the component was built for. It is passed straight into module methods such as
   * the tracker and initializer providers.
   */
  private MApplication seedInstance;

  /**
   * Read only by the error-parser providers inside the two verification fragment subcomponents.
   */
  private AppModule_ProvidesAppContextFactory providesAppContextProvider;

  /**
   * Input to the memoized limits data source. The prolong data source uses its own HTTP service
   * provider, built from the same NetworkApi provider.
   */
  private AppModule_ProvidesSharedHTTPServiceFactory providesSharedHTTPServiceProvider;

  /**
   * Wrapped in DoubleCheck, so one LimitsDataSource is created on the first get() and reused for
   * every MMyAdsListFragment this component injects.
   */
  private Provider<LimitsDataSource> limitsDataSourceProvider;

  private AppModule_ProvidesProlongHTTPServiceFactory providesProlongHTTPServiceProvider;

  /**
   * Memoized the same way as the limits data source: one ProlongDataSource per component instance.
   */
  private Provider<ProlongDataSource> prolongDataSourceProvider;

  /**
   * Private, so only Builder.build() creates the component, and only after it has checked the seed
   * instance.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers pass the MApplication through seedInstance and then call build();
   * skipping the seed makes build() throw.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Routes each of the eight injectable classes to the provider of its subcomponent builder. The
   * raw Provider cast bridges the specific builder field types to the map's declared value type. A
   * new map is built on every call, and injectMApplication calls this once per injector, six times
   * in all.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
        .put(
            MainActivity.class,
            (Provider) this.mainActivitySubcomponentBuilderProvider)
        .put(
            SupportMainActivity.class,
            (Provider) this.supportMainActivitySubcomponentBuilderProvider)
        .put(
            VerificationActivity.class,
            (Provider) this.verificationActivitySubcomponentBuilderProvider)
        .put(
            PhoneValidationFragment.class,
            (Provider) this.phoneValidationFragmentSubcomponentBuilderProvider)
        .put(
            SMSCodeVerificationFragment.class,
            (Provider) this.sMSCodeVerificationFragmentSubcomponentBuilderProvider)
        .put(
            VerificationCompleteFragment.class,
            (Provider) this.verificationCompleteFragmentSubcomponentBuilderProvider)
        .put(
            MMyAdsListFragment.class,
            (Provider) this.mMyAdsListFragmentSubcomponentBuilderProvider)
        .put(
            MDeactivateAdFragment.class,
            (Provider) this.mDeactivateAdFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds the activity injector over the shared class map. The other three map arguments are
   * empty, so lookups rely entirely on the eight class keys above.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Passes the same eight-entry map as every other injector here. The six getters differ only in
   * the type parameter of the injector they return.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Injector for androidx fragments. injectMApplication hands it to the support-library
   * DaggerApplication members; it uses the same class map as the rest.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Calls the module method directly each time, with no provider or cache in between.
   * injectMApplication uses it once per inject call.
   */
  private Tracker getTracker() {
    return AppModule_ProvidesGoogleAnalyticsTrackerFactory.proxyProvidesGoogleAnalyticsTracker(
        appModule, seedInstance);
  }

  /**
   * Like getTracker, this is resolved straight from the module and the application instance on
   * each call.
   */
  private ProcessDependentInitializer getProcessDependentInitializer() {
    return AppModule_ProvidesProcessDependentInitializerFactory
        .proxyProvidesProcessDependentInitializer(appModule, seedInstance);
  }

  private ProcessIndependentInitializer getProcessIndependentInitializer() {
    return AppModule_ProvidesProcessIndependentInitializerFactory
        .proxyProvidesProcessIndependentInitializer(appModule, seedInstance);
  }

  /**
   * Start of a chain that the direct getters walk on every call: getAppProvider feeds
   * getNetworkApi, which feeds getSharedHttpService, which feeds getVerificationHelperImpl. None
   * of them store a result, so one getVerificationHelperImpl call invokes four module methods.
   */
  private AppProvider getAppProvider() {
    return AppModule_ProvideAppProvdiderFactory.proxyProvideAppProvdider(appModule, seedInstance);
  }

  /**
   * The two ad fragment subcomponents also call this for their banner helper, so each of those
   * injections walks the chain afresh. This path does not go through providesNetworkApiProvider.
   */
  private NetworkApi getNetworkApi() {
    return AppModule_ProvidesNetworkApiFactory.proxyProvidesNetworkApi(appModule, getAppProvider());
  }

  private SharedHttpService getSharedHttpService() {
    return AppModule_ProvidesSharedHTTPServiceFactory.proxyProvidesSharedHTTPService(
        appModule, getNetworkApi());
  }

  private VerificationHelperImpl getVerificationHelperImpl() {
    return AppModule_ProvidesVerificationHelperFactory.proxyProvidesVerificationHelper(
        appModule, getSharedHttpService());
  }

  /**
   * App-level ViewModel map whose single key is NewsCounterVM; MainActivity and
   * SupportMainActivity use it. Subcomponents that need a screen ViewModel build their own
   * two-entry map instead of extending this one.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      getMapOfClassOfAndProviderOfViewModel() {
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
        NewsCounterVM.class, (Provider) providesNewsCounterVMProvider);
  }

  /**
   * Creates a new factory over a new map on each call, so each injected activity receives its own
   * factory instance.
   */
  private DaggerAwareViewModelFactory getDaggerAwareViewModelFactory() {
    return new DaggerAwareViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assignment order matters. Each create(...) call reads provider fields assigned earlier in this
   * method, and Java passes a field's current value, so moving a line above the one that sets its
   * input would pass null. For example, providesNetworkApiProvider must follow
   * provideAppProvdiderProvider, and the news-counter VM needs the API, dispatchers and interactor
   * set first. The eight builder providers have no inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.supportMainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_SupportMainActivity.SupportMainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_SupportMainActivity.SupportMainActivitySubcomponent.Builder get() {
            return new SupportMainActivitySubcomponentBuilder();
          }
        };
    this.verificationActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_VerificationActivity.VerificationActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_VerificationActivity.VerificationActivitySubcomponent.Builder get() {
            return new VerificationActivitySubcomponentBuilder();
          }
        };
    this.phoneValidationFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent.Builder get() {
            return new PhoneValidationFragmentSubcomponentBuilder();
          }
        };
    this.sMSCodeVerificationFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_SmsCodeVerificationFragment.SMSCodeVerificationFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_SmsCodeVerificationFragment.SMSCodeVerificationFragmentSubcomponent.Builder get() {
            return new SMSCodeVerificationFragmentSubcomponentBuilder();
          }
        };
    this.verificationCompleteFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_VerificationCompleteFragment.VerificationCompleteFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_VerificationCompleteFragment.VerificationCompleteFragmentSubcomponent.Builder get() {
            return new VerificationCompleteFragmentSubcomponentBuilder();
          }
        };
    this.mMyAdsListFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent.Builder get() {
            return new MMyAdsListFragmentSubcomponentBuilder();
          }
        };
    this.mDeactivateAdFragmentSubcomponentBuilderProvider =
        new Provider<FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent.Builder get() {
            return new MDeactivateAdFragmentSubcomponentBuilder();
          }
        };
    // Copied out of the builder for the direct getters. builder.appModule is non-null here because
    // build() fills in a default AppModule first.
    this.appModule = builder.appModule;
    this.seedInstance = builder.seedInstance;
    // The seed is non-null because build() rejects a missing one, so the wrapped provider always
    // has a value.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    this.provideAppProvdiderProvider =
        AppModule_ProvideAppProvdiderFactory.create(builder.appModule, seedInstanceProvider);
    this.providesNetworkApiProvider =
        AppModule_ProvidesNetworkApiFactory.create(builder.appModule, provideAppProvdiderProvider);
    this.providesNewsCounterApiProvider =
        AppModule_ProvidesNewsCounterApiFactory.create(builder.appModule, providesNetworkApiProvider);
    this.provideDispatchersProvider = AppModule_ProvideDispatchersFactory.create(builder.appModule);
    // The chain runs seed, AppProvider, NetworkApi, NewsCounterApi; that API plus the dispatchers
    // gives the NewsCounterInteractor, and the interactor gives the NewsCounterVM.
    this.providesNewsCounterInteractorProvider =
        AppModule_ProvidesNewsCounterInteractorFactory.create(
            builder.appModule,
            providesNewsCounterApiProvider,
            provideDispatchersProvider);
    this.providesNewsCounterVMProvider =
        AppModule_ProvidesNewsCounterVMFactory.create(
            builder.appModule, providesNewsCounterInteractorProvider);
    // App context also comes from the seed. Only the error-parser providers in the verification
    // fragment subcomponents read it.
    this.providesAppContextProvider =
        AppModule_ProvidesAppContextFactory.create(builder.appModule, seedInstanceProvider);
    this.providesSharedHTTPServiceProvider =
        AppModule_ProvidesSharedHTTPServiceFactory.create(builder.appModule, providesNetworkApiProvider);
    // DoubleCheck memoizes the data source, giving one instance per component no matter how many
    // fragments ask for it.
    this.limitsDataSourceProvider =
        DoubleCheck.provider(LimitsDataSource_Factory.create(providesSharedHTTPServiceProvider));
    this.providesProlongHTTPServiceProvider =
        AppModule_ProvidesProlongHTTPServiceFactory.create(builder.appModule, providesNetworkApiProvider);
    // Depends on the prolong HTTP service provider assigned on the line above, so these two must
    // stay in this order.
    this.prolongDataSourceProvider =
        DoubleCheck.provider(ProlongDataSource_Factory.create(providesProlongHTTPServiceProvider));
  }

  /**
   * Called once the application exists. It fills the framework injectors and app fields through
   * injectMApplication.
   */
  @Override
  public void inject(MApplication mApplication) {
    injectMApplication(mApplication);
  }

  /**
   * Order of steps: the five base framework-type injectors are set, then injectSetInjected runs,
   * then the support fragment injector is set, then the MApplication fields. The two
   * DaggerApplication_MembersInjector classes come from different packages, dagger.android and
   * dagger.android.support, which is why the second is written fully qualified.
   */
  private MApplication injectMApplication(MApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    MApplication_MembersInjector.injectTracker(instance, getTracker());
    MApplication_MembersInjector.injectProcessDependentInitializer(
        instance, getProcessDependentInitializer());
    MApplication_MembersInjector.injectProcessIndependentInitializer(
        instance, getProcessIndependentInitializer());
    // Resolved inline from the module rather than through a getter, because it needs only
    // appModule.
    MApplication_MembersInjector.injectDaggerComponentsFactory(
        instance,
        AppModule_ProvidesDaggerComponentsFactoryImplFactory.proxyProvidesDaggerComponentsFactoryImpl(
            appModule));
    return instance;
  }

  /**
   * Collects the module and the seed. The module is optional and the seed is required.
   */
  private static final class Builder extends AppComponent.Builder {
    private AppModule appModule;

    private MApplication seedInstance;

    @Override
    public AppComponent build() {
      // A missing module is not an error: a default AppModule is created, so initialize never sees
      // a null module.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The seed has no default. Without it, build() throws IllegalStateException naming
      // MApplication.
      if (seedInstance == null) {
        throw new IllegalStateException(MApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(MApplication instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null seed fails here
      // rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the activity for the same required-seed check as the root builder. The subcomponent it
   * builds reads nothing else from it.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindingModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless. It takes every binding from the enclosing component through
   * DaggerAppComponent.this.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Each injection calls both outer getters anew. The activity gets a fresh result from the
     * module chain and a factory over the single NewsCounterVM entry.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectVerificationHelperImpl(
          instance, DaggerAppComponent.this.getVerificationHelperImpl());
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.getDaggerAwareViewModelFactory());
      return instance;
    }
  }

  /**
   * Same shape as the MainActivity builder: the seed is required and no module is needed.
   */
  private final class SupportMainActivitySubcomponentBuilder
      extends ActivityBindingModule_SupportMainActivity.SupportMainActivitySubcomponent.Builder {
    private SupportMainActivity seedInstance;

    @Override
    public ActivityBindingModule_SupportMainActivity.SupportMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SupportMainActivity.class.getCanonicalName() + " must be set");
      }
      return new SupportMainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SupportMainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SupportMainActivitySubcomponentImpl
      implements ActivityBindingModule_SupportMainActivity.SupportMainActivitySubcomponent {
    private SupportMainActivitySubcomponentImpl(SupportMainActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(SupportMainActivity supportMainActivity) {
      injectSupportMainActivity(supportMainActivity);
    }

    /**
     * Reuses MainActivity_MembersInjector, whose methods take a MainActivity. This compiles only
     * because SupportMainActivity is a MainActivity subtype, so both receive the same two fields.
     */
    private SupportMainActivity injectSupportMainActivity(SupportMainActivity instance) {
      MainActivity_MembersInjector.injectVerificationHelperImpl(
          instance, DaggerAppComponent.this.getVerificationHelperImpl());
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.getDaggerAwareViewModelFactory());
      return instance;
    }
  }

  /**
   * Adds VerificationActivityProviderModule, which build() defaults when none is set, to the
   * required activity seed.
   */
  private final class VerificationActivitySubcomponentBuilder
      extends ActivityBindingModule_VerificationActivity.VerificationActivitySubcomponent.Builder {
    private VerificationActivityProviderModule verificationActivityProviderModule;

    private VerificationActivity seedInstance;

    @Override
    public ActivityBindingModule_VerificationActivity.VerificationActivitySubcomponent build() {
      if (verificationActivityProviderModule == null) {
        this.verificationActivityProviderModule = new VerificationActivityProviderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VerificationActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the MainActivity subcomponent, this one keeps state: a provider of its own activity,
   * plus a memoized account interactor and shared ViewModel that live as long as this
   * subcomponent.
   */
  private final class VerificationActivitySubcomponentImpl
      implements ActivityBindingModule_VerificationActivity.VerificationActivitySubcomponent {
    /**
     * Wraps the activity so the shared ViewModel factory can receive it as a Provider.
     */
    private Provider<VerificationActivity> seedInstanceProvider;

    private Provider<AccountInteractor> provideAccountInteractorProvider;

    private Provider<SharedVerificationVM> providesSharedVMProvider;

    private VerificationActivitySubcomponentImpl(VerificationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two entries: the app-wide NewsCounterVM and this activity's SharedVerificationVM. The
     * latter's provider is the DoubleCheck field, so repeated get() calls through it return one
     * instance.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(
              NewsCounterVM.class,
              (Provider) DaggerAppComponent.this.providesNewsCounterVMProvider)
          .put(SharedVerificationVM.class, (Provider) providesSharedVMProvider)
          .build();
    }

    private DaggerAwareViewModelFactory getDaggerAwareViewModelFactory() {
      return new DaggerAwareViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The interactor must be assigned before the shared ViewModel, whose factory takes it as
     * input. providesNetworkApiProvider is not a field of this inner class, so the bare name reads
     * the enclosing component's provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final VerificationActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideAccountInteractorProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvideAccountInteractorFactory.create(
                  builder.verificationActivityProviderModule, providesNetworkApiProvider));
      // Memoized per subcomponent: one SharedVerificationVM per activity injection, built from the
      // activity itself and the interactor.
      this.providesSharedVMProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesSharedVMFactory.create(
                  builder.verificationActivityProviderModule,
                  (Provider) seedInstanceProvider,
                  provideAccountInteractorProvider));
    }

    @Override
    public void inject(VerificationActivity verificationActivity) {
      injectVerificationActivity(verificationActivity);
    }

    /**
     * Only the ViewModel factory is injected; everything else is reached through the providers in
     * its map.
     */
    private VerificationActivity injectVerificationActivity(VerificationActivity instance) {
      VerificationActivity_MembersInjector.injectViewModelFactory(
          instance, getDaggerAwareViewModelFactory());
      return instance;
    }
  }

  /**
   * Needs three modules, each defaulted in build() when missing, plus the fragment seed. The
   * default VerificationActivityProviderModule it creates is a separate object from the activity
   * builder's module.
   */
  private final class PhoneValidationFragmentSubcomponentBuilder
      extends FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent
          .Builder {
    private PhoneValidationFragmentProviderModule phoneValidationFragmentProviderModule;

    private VerificationActivityProviderModule verificationActivityProviderModule;

    private CaptchaModule captchaModule;

    private PhoneValidationFragment seedInstance;

    @Override
    public FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent
        build() {
      if (phoneValidationFragmentProviderModule == null) {
        this.phoneValidationFragmentProviderModule = new PhoneValidationFragmentProviderModule();
      }
      if (verificationActivityProviderModule == null) {
        this.verificationActivityProviderModule = new VerificationActivityProviderModule();
      }
      if (captchaModule == null) {
        this.captchaModule = new CaptchaModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            PhoneValidationFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneValidationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneValidationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds the phone-validation graph. A captcha chain built from the app's AppProvider and
   * dispatchers, a memoized repository, error parser and analytics manager, and an unmemoized
   * phone validator all feed PhoneValidationVM.
   */
  private final class PhoneValidationFragmentSubcomponentImpl
      implements FragmentBindingModule_PhoneVerificationFragment.PhoneValidationFragmentSubcomponent {
    /**
     * Kept past initialize because injectPhoneValidationFragment needs the module for the input
     * watcher at injection time.
     */
    private PhoneValidationFragmentProviderModule phoneValidationFragmentProviderModule;

    private CaptchaModule_ProvidesSafetyNetClientFactory providesSafetyNetClientProvider;

    private CaptchaModule_ProvidesCaptchaManagerFactory providesCaptchaManagerProvider;

    private VerificationActivityProviderModule_ProvidesCaptchaServiceFactory
        providesCaptchaServiceProvider;

    private Provider<VerificationRepository> providesVerificationRepositoryProvider;

    private Provider<ErrorParserImpl> providesErrorParserProvider;

    private PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory
        providesPhoneValidatorProvider;

    private Provider<VerificationAnalyticsManagerImpl>
        providesVerificationAnalyticsManagerImplProvider;

    private PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory
        providesPhoneVerificationVMProvider;

    private PhoneValidationFragmentSubcomponentImpl(PhoneValidationFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * NewsCounterVM plus PhoneValidationVM. The PhoneValidationVM provider is not wrapped in
     * DoubleCheck, so this class adds no caching to it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(
              NewsCounterVM.class,
              (Provider) DaggerAppComponent.this.providesNewsCounterVMProvider)
          .put(PhoneValidationVM.class, (Provider) providesPhoneVerificationVMProvider)
          .build();
    }

    private DaggerAwareViewModelFactory getDaggerAwareViewModelFactory() {
      return new DaggerAwareViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneValidationFragmentSubcomponentBuilder builder) {
      // The captcha chain comes first because the repository below takes the manager and the
      // service. The client is built from the outer AppProvider provider, and the manager from
      // that client and the outer dispatchers.
      this.providesSafetyNetClientProvider =
          CaptchaModule_ProvidesSafetyNetClientFactory.create(
              builder.captchaModule, provideAppProvdiderProvider);
      this.providesCaptchaManagerProvider =
          CaptchaModule_ProvidesCaptchaManagerFactory.create(
              builder.captchaModule,
              providesSafetyNetClientProvider,
              provideDispatchersProvider);
      this.providesCaptchaServiceProvider =
          VerificationActivityProviderModule_ProvidesCaptchaServiceFactory.create(
              builder.verificationActivityProviderModule);
      // DoubleCheck makes one repository per subcomponent. The activity and each fragment have
      // their own subcomponents, so the phone and SMS fragments do not share a repository through
      // this class.
      this.providesVerificationRepositoryProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory.create(
                  builder.verificationActivityProviderModule,
                  providesCaptchaManagerProvider,
                  providesCaptchaServiceProvider));
      // Reads the enclosing component's app context provider and is memoized like the repository.
      this.providesErrorParserProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesErrorParserFactory.create(
                  builder.verificationActivityProviderModule, providesAppContextProvider));
      this.providesPhoneValidatorProvider =
          PhoneValidationFragmentProviderModule_ProvidesPhoneValidatorFactory.create(
              builder.phoneValidationFragmentProviderModule);
      this.providesVerificationAnalyticsManagerImplProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory
                  .create(builder.verificationActivityProviderModule));
      // Assigned after all four of its provider inputs exist. The raw casts let the Impl-typed
      // providers be passed to the factory's parameters.
      this.providesPhoneVerificationVMProvider =
          PhoneValidationFragmentProviderModule_ProvidesPhoneVerificationVMFactory.create(
              builder.phoneValidationFragmentProviderModule,
              providesVerificationRepositoryProvider,
              (Provider) providesErrorParserProvider,
              providesPhoneValidatorProvider,
              (Provider) providesVerificationAnalyticsManagerImplProvider);
      // Assigned last because only injection uses it; none of the providers above do.
      this.phoneValidationFragmentProviderModule = builder.phoneValidationFragmentProviderModule;
    }

    @Override
    public void inject(PhoneValidationFragment phoneValidationFragment) {
      injectPhoneValidationFragment(phoneValidationFragment);
    }

    /**
     * The input watcher is resolved inline from the module on each injection, with no provider in
     * between.
     */
    private PhoneValidationFragment injectPhoneValidationFragment(PhoneValidationFragment instance) {
      PhoneValidationFragment_MembersInjector.injectViewModelFactory(
          instance, getDaggerAwareViewModelFactory());
      PhoneValidationFragment_MembersInjector.injectInputPhoneWatcher(
          instance,
          PhoneValidationFragmentProviderModule_ProvidesInputPhoneWatcherFactory
              .proxyProvidesInputPhoneWatcher(phoneValidationFragmentProviderModule));
      return instance;
    }
  }

  /**
   * Same three modules and defaults as the phone-validation builder, with its own seed type.
   */
  private final class SMSCodeVerificationFragmentSubcomponentBuilder
      extends FragmentBindingModule_SmsCodeVerificationFragment
          .SMSCodeVerificationFragmentSubcomponent.Builder {
    private SMSCodeVerificationFragmentProviderModule sMSCodeVerificationFragmentProviderModule;

    private VerificationActivityProviderModule verificationActivityProviderModule;

    private CaptchaModule captchaModule;

    private SMSCodeVerificationFragment seedInstance;

    @Override
    public FragmentBindingModule_SmsCodeVerificationFragment.SMSCodeVerificationFragmentSubcomponent
        build() {
      if (sMSCodeVerificationFragmentProviderModule == null) {
        this.sMSCodeVerificationFragmentProviderModule =
            new SMSCodeVerificationFragmentProviderModule();
      }
      if (verificationActivityProviderModule == null) {
        this.verificationActivityProviderModule = new VerificationActivityProviderModule();
      }
      if (captchaModule == null) {
        this.captchaModule = new CaptchaModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SMSCodeVerificationFragment.class.getCanonicalName() + " must be set");
      }
      return new SMSCodeVerificationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SMSCodeVerificationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Mirrors the phone-validation graph without the phone validator and input watcher. Its
   * providers are separate objects, so memoized values are not shared with the phone-validation
   * fragment.
   */
  private final class SMSCodeVerificationFragmentSubcomponentImpl
      implements FragmentBindingModule_SmsCodeVerificationFragment
          .SMSCodeVerificationFragmentSubcomponent {
    private CaptchaModule_ProvidesSafetyNetClientFactory providesSafetyNetClientProvider;

    private CaptchaModule_ProvidesCaptchaManagerFactory providesCaptchaManagerProvider;

    private VerificationActivityProviderModule_ProvidesCaptchaServiceFactory
        providesCaptchaServiceProvider;

    private Provider<VerificationRepository> providesVerificationRepositoryProvider;

    private Provider<ErrorParserImpl> providesErrorParserProvider;

    private Provider<VerificationAnalyticsManagerImpl>
        providesVerificationAnalyticsManagerImplProvider;

    private SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory
        providesSMSCodeVerificationVMProvider;

    private SMSCodeVerificationFragmentSubcomponentImpl(SMSCodeVerificationFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * NewsCounterVM plus SMSCodeVerificationVM. The second provider is not memoized here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(
              NewsCounterVM.class,
              (Provider) DaggerAppComponent.this.providesNewsCounterVMProvider)
          .put(SMSCodeVerificationVM.class, (Provider) providesSMSCodeVerificationVMProvider)
          .build();
    }

    private DaggerAwareViewModelFactory getDaggerAwareViewModelFactory() {
      return new DaggerAwareViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Same dependency order as the phone-validation subcomponent: captcha chain, then repository,
     * parser and analytics, then the ViewModel last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SMSCodeVerificationFragmentSubcomponentBuilder builder) {
      this.providesSafetyNetClientProvider =
          CaptchaModule_ProvidesSafetyNetClientFactory.create(
              builder.captchaModule, provideAppProvdiderProvider);
      this.providesCaptchaManagerProvider =
          CaptchaModule_ProvidesCaptchaManagerFactory.create(
              builder.captchaModule,
              providesSafetyNetClientProvider,
              provideDispatchersProvider);
      this.providesCaptchaServiceProvider =
          VerificationActivityProviderModule_ProvidesCaptchaServiceFactory.create(
              builder.verificationActivityProviderModule);
      this.providesVerificationRepositoryProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesVerificationRepositoryFactory.create(
                  builder.verificationActivityProviderModule,
                  providesCaptchaManagerProvider,
                  providesCaptchaServiceProvider));
      this.providesErrorParserProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesErrorParserFactory.create(
                  builder.verificationActivityProviderModule, providesAppContextProvider));
      this.providesVerificationAnalyticsManagerImplProvider =
          DoubleCheck.provider(
              VerificationActivityProviderModule_ProvidesVerificationAnalyticsManagerImplFactory
                  .create(builder.verificationActivityProviderModule));
      this.providesSMSCodeVerificationVMProvider =
          SMSCodeVerificationFragmentProviderModule_ProvidesSMSCodeVerificationVMFactory.create(
              builder.sMSCodeVerificationFragmentProviderModule,
              providesVerificationRepositoryProvider,
              (Provider) providesErrorParserProvider,
              (Provider) providesVerificationAnalyticsManagerImplProvider);
    }

    @Override
    public void inject(SMSCodeVerificationFragment smsCodeVerificationFragment) {
      injectSMSCodeVerificationFragment(smsCodeVerificationFragment);
    }

    /**
     * Only the ViewModel factory is injected, built from a new map on every call.
     */
    private SMSCodeVerificationFragment injectSMSCodeVerificationFragment(
        SMSCodeVerificationFragment instance) {
      SMSCodeVerificationFragment_MembersInjector.injectViewModelFactory(
          instance, getDaggerAwareViewModelFactory());
      return instance;
    }
  }

  /**
   * Only one module, defaulted when missing, plus the required seed.
   */
  private final class VerificationCompleteFragmentSubcomponentBuilder
      extends FragmentBindingModule_VerificationCompleteFragment
          .VerificationCompleteFragmentSubcomponent.Builder {
    private VerificationCompleteFragmentProviderModule verificationCompleteFragmentProviderModule;

    private VerificationCompleteFragment seedInstance;

    @Override
    public FragmentBindingModule_VerificationCompleteFragment.VerificationCompleteFragmentSubcomponent
        build() {
      if (verificationCompleteFragmentProviderModule == null) {
        this.verificationCompleteFragmentProviderModule =
            new VerificationCompleteFragmentProviderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VerificationCompleteFragment.class.getCanonicalName() + " must be set");
      }
      return new VerificationCompleteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerificationCompleteFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds a single unmemoized ViewModel provider whose only input is the module.
   */
  private final class VerificationCompleteFragmentSubcomponentImpl
      implements FragmentBindingModule_VerificationCompleteFragment
          .VerificationCompleteFragmentSubcomponent {
    private VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory
        providesVerificationCompleteVMProvider;

    private VerificationCompleteFragmentSubcomponentImpl(VerificationCompleteFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(
              NewsCounterVM.class,
              (Provider) DaggerAppComponent.this.providesNewsCounterVMProvider)
          .put(VerificationCompleteVM.class, (Provider) providesVerificationCompleteVMProvider)
          .build();
    }

    private DaggerAwareViewModelFactory getDaggerAwareViewModelFactory() {
      return new DaggerAwareViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerificationCompleteFragmentSubcomponentBuilder builder) {
      this.providesVerificationCompleteVMProvider =
          VerificationCompleteFragmentProviderModule_ProvidesVerificationCompleteVMFactory.create(
              builder.verificationCompleteFragmentProviderModule);
    }

    @Override
    public void inject(VerificationCompleteFragment verificationCompleteFragment) {
      injectVerificationCompleteFragment(verificationCompleteFragment);
    }

    /**
     * Injects a factory whose map pairs NewsCounterVM with VerificationCompleteVM.
     */
    private VerificationCompleteFragment injectVerificationCompleteFragment(
        VerificationCompleteFragment instance) {
      VerificationCompleteFragment_MembersInjector.injectViewModelFactory(
          instance, getDaggerAwareViewModelFactory());
      return instance;
    }
  }

  /**
   * Needs MyAdsProviderModule, defaulted when missing. The deactivation fragment uses the same
   * module class, but each builder creates its own instance.
   */
  private final class MMyAdsListFragmentSubcomponentBuilder
      extends FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent.Builder {
    private MyAdsProviderModule myAdsProviderModule;

    private MMyAdsListFragment seedInstance;

    @Override
    public FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent build() {
      if (myAdsProviderModule == null) {
        this.myAdsProviderModule = new MyAdsProviderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MMyAdsListFragment.class.getCanonicalName() + " must be set");
      }
      return new MMyAdsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MMyAdsListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Combines the app-level memoized data sources with a banner helper built from the module on
   * every request.
   */
  private final class MMyAdsListFragmentSubcomponentImpl
      implements FragmentBindingModule_MyAdsListFragment.MMyAdsListFragmentSubcomponent {
    private MyAdsProviderModule myAdsProviderModule;

    private MMyAdsListFragmentSubcomponentImpl(MMyAdsListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Walks getNetworkApi, and through it getAppProvider, on every call, then asks the module for
     * a helper. Nothing is cached here.
     */
    private InterstitialBannerHelper getInterstitialBannerHelper() {
      return MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory
          .proxyProvidesInterstitialBannerHelper(
              myAdsProviderModule, DaggerAppComponent.this.getNetworkApi());
    }

    private void initialize(final MMyAdsListFragmentSubcomponentBuilder builder) {
      this.myAdsProviderModule = builder.myAdsProviderModule;
    }

    @Override
    public void inject(MMyAdsListFragment mMyAdsListFragment) {
      injectMMyAdsListFragment(mMyAdsListFragment);
    }

    /**
     * Both data sources come from the enclosing component's DoubleCheck providers, so every list
     * fragment injected by this app component shares the same LimitsDataSource and
     * ProlongDataSource. Only the banner helper is new for each injection.
     */
    private MMyAdsListFragment injectMMyAdsListFragment(MMyAdsListFragment instance) {
      MMyAdsListFragment_MembersInjector.injectLimitsDataSource(
          instance, DaggerAppComponent.this.limitsDataSourceProvider.get());
      MMyAdsListFragment_MembersInjector.injectProlongDataSource(
          instance, DaggerAppComponent.this.prolongDataSourceProvider.get());
      MMyAdsListFragment_MembersInjector.injectInterstitialBannerHelper(
          instance, getInterstitialBannerHelper());
      return instance;
    }
  }

  private final class MDeactivateAdFragmentSubcomponentBuilder
      extends FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent.Builder {
    private MyAdsProviderModule myAdsProviderModule;

    private MDeactivateAdFragment seedInstance;

    @Override
    public FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent build() {
      if (myAdsProviderModule == null) {
        this.myAdsProviderModule = new MyAdsProviderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MDeactivateAdFragment.class.getCanonicalName() + " must be set");
      }
      return new MDeactivateAdFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MDeactivateAdFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same module and banner-helper path as the list fragment, without the data sources.
   */
  private final class MDeactivateAdFragmentSubcomponentImpl
      implements FragmentBindingModule_DeactivationFragment.MDeactivateAdFragmentSubcomponent {
    private MyAdsProviderModule myAdsProviderModule;

    private MDeactivateAdFragmentSubcomponentImpl(MDeactivateAdFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private InterstitialBannerHelper getInterstitialBannerHelper() {
      return MyAdsProviderModule_ProvidesInterstitialBannerHelperFactory
          .proxyProvidesInterstitialBannerHelper(
              myAdsProviderModule, DaggerAppComponent.this.getNetworkApi());
    }

    private void initialize(final MDeactivateAdFragmentSubcomponentBuilder builder) {
      this.myAdsProviderModule = builder.myAdsProviderModule;
    }

    @Override
    public void inject(MDeactivateAdFragment mDeactivateAdFragment) {
      injectMDeactivateAdFragment(mDeactivateAdFragment);
    }

    /**
     * The only injected field. Each call builds a new banner helper through the getNetworkApi
     * chain.
     */
    private MDeactivateAdFragment injectMDeactivateAdFragment(MDeactivateAdFragment instance) {
      MDeactivateAdFragment_MembersInjector.injectInterstitialBannerHelper(
          instance, getInterstitialBannerHelper());
      return instance;
    }
  }
}
