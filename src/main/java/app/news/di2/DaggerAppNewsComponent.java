/*
 * Builds the app news object graph. factory() hands out a Factory whose create rejects null
 * dependencies and pairs them with a new AppNewsModule in AppNewsComponentImpl. That class's
 * initialize chains providers so that AppNewsVM is made from an AppUpdateUseCase, a
 * GetWelcomePromoUseCase built on the module's VasApi, and the analytics tracker. AppNewsActivity
 * receives a FeatureProvider and a ViewModelProvider.Factory whose map holds AppNewsVM. Both are
 * also exposed through provideRepository and provideViewModelFactory.
 */
package app.news.di2;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.mapping.AppNewsMapper;
import app.mapping.VasPromoMapper;
import app.mediator.FeatureProvider;

import by.zalrezo.appnews.ui.AppNewsActivity;
import by.zalrezo.appnews.ui.AppNewsActivityMembersInjector;
import by.zalrezo.appnews.ui.AppNewsVM;
import by.zalrezo.appnews.ui.AppNewsVMFactory;
import by.zalrezo.appnews.ui.domain.AppUpdateUseCase;
import by.zalrezo.appnews.ui.domain.AppUpdateUseCaseFactory;
import by.zalrezo.appnews.ui.domain.GetWelcomePromoUseCase;
import by.zalrezo.appnews.ui.domain.GetWelcomePromoUseCaseFactory;
import by.zalrezo.vasapi.VasApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Wires the app news graph from AppNewsDependencies and AppNewsModule. Nothing is scoped: every
 * request builds its binding anew.
 */
public final class DaggerAppNewsComponent {
  private DaggerAppNewsComponent() {
  }

  public static AppNewsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppNewsComponent.Factory {
    @Override
    public AppNewsComponent create(AppNewsDependencies appNewsDependencies) {
      // A null dependencies object throws at creation instead of on the first provider get.
      Preconditions.checkNotNull(appNewsDependencies);
      return new AppNewsComponentImpl(new AppNewsModule(), appNewsDependencies);
    }
  }

  private static final class AppNewsComponentImpl extends AppNewsComponent {
    private final AppNewsModule appNewsModule;

    private final AppNewsDependencies appNewsDependencies;

    private Provider<VasApi> provideVasApiProvider;

    private Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

    private Provider<GetWelcomePromoUseCase> getWelcomePromoUseCaseProvider;

    private Provider<AnalyticsTracker> trackerProvider;

    private Provider<AppNewsVM> appNewsVMProvider;

    private AppNewsComponentImpl(AppNewsModule appNewsModuleParam,
        AppNewsDependencies appNewsDependenciesParam) {
      this.appNewsModule = appNewsModuleParam;
      this.appNewsDependencies = appNewsDependenciesParam;
      initialize();
    }

    private void initialize() {
      // Each adapter reads from the dependencies on every get, so a null fails at use, not here.
      this.provideVasApiProvider = () -> Preconditions.checkNotNullFromProvides(
          appNewsModule.provideVasApi(Preconditions.checkNotNullFromComponent(appNewsDependencies.networkApi())));
      // Each call of the mapper lambda builds a new AppNewsMapper and reads appLocale at that
      // moment, so a null locale throws only when a mapper is requested.
      this.appUpdateUseCaseProvider = AppUpdateUseCaseFactory.create(
          () -> Preconditions.checkNotNullFromComponent(appNewsDependencies.getNewsRepository()),
          () -> Preconditions.checkNotNullFromComponent(appNewsDependencies.getAppUpdateManager()),
          () -> new AppNewsMapper(Preconditions.checkNotNullFromComponent(appNewsDependencies.appLocale())));
      // This must follow the assignment of provideVasApiProvider, since that field's current value
      // is passed in.
      this.getWelcomePromoUseCaseProvider = GetWelcomePromoUseCaseFactory.create(
          provideVasApiProvider,
          () -> new VasPromoMapper(Preconditions.checkNotNullFromComponent(appNewsDependencies.appLocale())));
      this.trackerProvider = () -> Preconditions.checkNotNullFromComponent(appNewsDependencies.getTracker());
      // All three provider fields passed here must already be assigned, so this statement has to
      // stay last in initialize.
      this.appNewsVMProvider = AppNewsVMFactory.create(
          appUpdateUseCaseProvider, getWelcomePromoUseCaseProvider, trackerProvider);
    }

    /**
     * Holds a single entry, so the view model factory can only create AppNewsVM.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // singletonMap gives an immutable one-entry map. The raw cast lets the Provider<AppNewsVM>
      // stand where a Provider<ViewModel> is expected.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
          AppNewsVM.class, (javax.inject.Provider) appNewsVMProvider);
    }

    @Override
    public FeatureProvider provideRepository() {
      // Reads getDependencies on every call; a null result throws here rather than being injected.
      return Preconditions.checkNotNullFromComponent(appNewsDependencies.getDependencies());
    }

    @Override
    public ViewModelProvider.Factory provideViewModelFactory() {
      // Each call builds a new map and asks the module again, so every injection gets the factory
      // the module returns at that time.
      return Preconditions.checkNotNullFromProvides(
          appNewsModule.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    @Override
    public void inject(AppNewsActivity activity) {
      // Delegates to injectAppNewsActivity and drops the instance it returns.
      injectAppNewsActivity(activity);
    }

    private AppNewsActivity injectAppNewsActivity(AppNewsActivity instance) {
      // The mediator is set before the view model factory, and each comes from a fresh call to the
      // matching provide method.
      AppNewsActivityMembersInjector.injectMediator(instance, provideRepository());
      AppNewsActivityMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      return instance;
    }
  }
}
