/*
 * Dagger component for phone verification, built through builder().create with non-null
 * dependencies and a source. At construction initialize wires a chain of providers: captcha,
 * network client and dispatchers feed the repository, and the source plus the settings feed the
 * tracker, all of which feed the PhoneValidationVM provider. Injection methods then hand
 * activities and fragments values pulled from dependencies, a tracker from router() and a view
 * model factory built from viewModelMap(). Each nested provider class reads its one value from
 * dependencies when get() is called, not at setup.
 */
package phoneverification2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics12.EventTracker;
import app.network2.CallFactoryProvider;

import analytics.AnalyticsTracker;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi;
import by.zalrezo.phoneverification.backend.VerificationApi;
import by.zalrezo.phoneverification.data.PhoneVerificationRepository;
import by.zalrezo.phoneverification.data.PhoneVerificationRepositoryFactory;
import by.zalrezo.phoneverification.ui.VerificationActivity;
import by.zalrezo.phoneverification.ui.phone.PhoneValidationFragment;
import by.zalrezo.phoneverification.ui.phone.PhoneValidationFragmentMembersInjector;
import by.zalrezo.phoneverification.ui.phone.PhoneValidationVM;
import by.zalrezo.phoneverification.ui.phone.PhoneValidationVMFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import java.util.Collections;
import java.util.Map;

import phoneverification.activity.VerificationActivityInjector;
import phoneverification.complete.VerificationCompleteFragment;
import phoneverification.complete.VerificationCompleteFragmentInjector;
import phoneverification.tracking.FeedbackTracker;

public final class DaggerPhoneVerificationComponent {
  /**
   * Returns a fresh factory each call; the factory holds no state.
   */
  public static PhoneVerificationComponent.Factory builder() {
    return new ComponentBuilder();
  }

  public static final class ComponentBuilder implements PhoneVerificationComponent.Factory {
    @Override
    public PhoneVerificationComponent create(PhoneVerificationDependencies dependencies,
        PhoneVerificationFeatureApi.SOURCE source) {
      // Both arguments are rejected with a NullPointerException before any component is built.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(source);
      return new PhoneVerificationComponentImpl(dependencies, source);
    }
  }

  public static final class PhoneVerificationComponentImpl extends PhoneVerificationComponent {
    /**
     * Kept for the per-call lookups in router() and the inject methods, besides being captured by
     * the providers in initialize.
     */
    public final PhoneVerificationDependencies dependencies;

    public final PhoneVerificationFeatureApi.SOURCE source;

    public final PhoneVerificationComponentImpl self = this;

    public Provider<CaptchaManager> captchaManagerProvider;

    public Provider<CallFactoryProvider> apiClientProvider;

    public Provider<VerificationApi> verificationApiProvider;

    public Provider<DispatcherProvider> dispatchersProvider;

    public Provider<PhoneVerificationRepository> repositoryProvider;

    public Provider<PhoneVerificationFeatureApi.SOURCE> sourceProvider;

    public Provider<EventTracker> authProvider;

    public Provider<FeedbackTracker> routerProvider;

    public Provider<AnalyticsTracker> viewModelDepsProvider;

    public Provider<PhoneValidationVM> phoneValidationVmProvider;

    public PhoneVerificationComponentImpl(PhoneVerificationDependencies dependenciesParam,
        PhoneVerificationFeatureApi.SOURCE sourceParam) {

      this.dependencies = dependenciesParam;
      this.source = sourceParam;
      // The fields are assigned first so the inject helpers can read them; the provider classes
      // built in initialize defer their reads to get().
      initialize(dependenciesParam, sourceParam);

    }

    public final void initialize(final PhoneVerificationDependencies dependenciesParam,
        final PhoneVerificationFeatureApi.SOURCE sourceParam) {
      // Each provider field must be assigned before the line that hands it to a factory, or that
      // factory would capture null; this fixes the order below.
      this.captchaManagerProvider = new CaptchaManagerProvider(dependenciesParam);
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      this.verificationApiProvider = VerificationApiFactory.create(apiClientProvider);
      this.dispatchersProvider = new DispatchersProvider(dependenciesParam);
      this.repositoryProvider = PhoneVerificationRepositoryFactory.create(captchaManagerProvider, verificationApiProvider, dispatchersProvider);
      // Wraps the already non-null source so it can sit in the provider chain.
      this.sourceProvider = InstanceFactory.create(sourceParam);
      this.authProvider = new AuthProvider(dependenciesParam);
      this.routerProvider = PhoneSourceRouterFactory.create(sourceProvider, authProvider);
      this.viewModelDepsProvider = new ViewModelDepsProvider(dependenciesParam);
      // The view model gets its tracker through routerProvider, and the fragments get theirs
      // through router(). Both reach provideRouter with the same source and the same
      // dependencies.getSettings().
      this.phoneValidationVmProvider = PhoneValidationVMFactory.create(repositoryProvider, PhoneValidatorFactory.create(), routerProvider, viewModelDepsProvider);
    }

    @Override
    public void injectVerificationActivity(VerificationActivity activity) {
      injectVerificationActivity2(activity);
    }

    @Override
    public void injectPhoneValidationFragment(PhoneValidationFragment fragment) {
      injectPhoneFragment(fragment);
    }

    /**
     * Two classes share the simple name VerificationCompleteFragment; this one gets only a
     * tracker, while the one in the ui.success package also gets a view model factory.
     */
    @Override
    public void injectVerificationCompleteFragment(VerificationCompleteFragment fragment) {
      injectViewMembers(fragment);
    }

    @Override
    public void injectVerificationCompleteFragment(
        by.zalrezo.phoneverification.ui.success.VerificationCompleteFragment fragment) {
      injectVerificationCompleteFragment2(fragment);
    }

    public final PhoneValidationFragment injectPhoneFragment(PhoneValidationFragment instance) {
      // Gets a fresh view model factory and tracker on every call, since neither helper stores its
      // result.
      PhoneValidationFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PhoneValidationFragmentMembersInjector.injectHelper(instance, router());
      return instance;
    }

    public final VerificationActivity injectVerificationActivity2(VerificationActivity instance) {
      // Each value taken from dependencies is null-checked, and a null return throws.
      VerificationActivityInjector.injectDependencies(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
      VerificationActivityInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig()));
      VerificationActivityInjector.injectFeatureFlags(instance, Preconditions.checkNotNullFromComponent(dependencies.getNetworkRepository()));
      return instance;
    }

    public final VerificationCompleteFragment injectViewMembers(VerificationCompleteFragment instance) {
      VerificationCompleteFragmentInjector.injectTracker(instance, router());
      return instance;
    }

    public final by.zalrezo.phoneverification.ui.success.VerificationCompleteFragment injectVerificationCompleteFragment2(
        by.zalrezo.phoneverification.ui.success.VerificationCompleteFragment instance) {
      by.zalrezo.phoneverification.ui.success.VerificationCompleteFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      by.zalrezo.phoneverification.ui.success.VerificationCompleteFragment_MembersInjector.injectTracker(instance, router());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      // Only PhoneValidationVM is registered. The raw cast lets the typed provider fill the map's
      // javax.inject.Provider<ViewModel> value.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(PhoneValidationVM.class, (javax.inject.Provider) phoneValidationVmProvider);
    }

    /**
     * Builds the tracker anew on each call from the stored source and settings; nothing here keeps
     * the result.
     */
    public final FeedbackTracker router() {
      return PhoneSourceRouterFactory.provideRouter(source, Preconditions.checkNotNullFromComponent(dependencies.getSettings()));
    }

    /**
     * Rebuilds the map and the factory on every call.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryCreator.provideViewModelFactory(viewModelMap());
    }

    /**
     * Defers dependencies.getCaptchaManager() to get(), so a null value surfaces only when
     * something first asks this provider.
     */
    public static final class CaptchaManagerProvider implements Provider<CaptchaManager> {
      public final PhoneVerificationDependencies dependencies;

      public CaptchaManagerProvider(PhoneVerificationDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CaptchaManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCaptchaManager());
      }
    }

    /**
     * Reads dependencies.networkApi() on each get(), throwing if it returns null.
     */
    public static final class ApiClientProvider implements Provider<CallFactoryProvider> {
      public final PhoneVerificationDependencies dependencies;

      public ApiClientProvider(PhoneVerificationDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CallFactoryProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.networkApi());
      }
    }

    /**
     * Reads the coroutine dispatchers on each get(), throwing on null.
     */
    public static final class DispatchersProvider implements Provider<DispatcherProvider> {
      public final PhoneVerificationDependencies dependencies;

      public DispatchersProvider(PhoneVerificationDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
      }
    }

    /**
     * Hands out dependencies.getSettings() as the EventTracker; the same call also feeds router().
     */
    public static final class AuthProvider implements Provider<EventTracker> {
      public final PhoneVerificationDependencies dependencies;

      public AuthProvider(PhoneVerificationDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public EventTracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSettings());
      }
    }

    /**
     * Reads dependencies.getTracker() on each get(), throwing on null.
     */
    public static final class ViewModelDepsProvider implements Provider<AnalyticsTracker> {
      public final PhoneVerificationDependencies dependencies;

      public ViewModelDepsProvider(PhoneVerificationDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
      }
    }
  }
}
