/*
 * Builds the news feature's object graph. factory() returns a Factory whose create rejects null
 * dependencies and pairs them with a new NewsModule in NewsFeatureComponentImpl. That class's
 * initialize chains providers from NewsApi through NewsRepository to NewsVM, and each lambda calls
 * into the dependencies or module again on every get. NewsFragment receives a
 * ViewModelProvider.Factory whose map holds NewsVM, plus a tracker, while NewsActivity receives
 * only the tracker.
 */
package app.news.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.news.notifications.NewsNotification;
import app.notification.NotificationCenterTracker;

import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.news.data.NewsRepository;
import by.zalrezo.news.data.NewsRepositoryFactory;
import by.zalrezo.news.ui.NewsActivity;
import by.zalrezo.news.ui.NewsActivityMembersInjector;
import by.zalrezo.news.ui.NewsFragment;
import by.zalrezo.news.ui.NewsFragmentMembersInjector;
import by.zalrezo.news.ui.NewsVM;
import by.zalrezo.news.ui.NewsVMFactory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Wires the news screens from NewsFeatureDependencies and NewsModule. Nothing is scoped: each
 * request builds its binding anew.
 */
public final class DaggerNewsFeatureComponent {
  private DaggerNewsFeatureComponent() {
  }

  public static NewsFeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements NewsFeatureComponent.Factory {
    @Override
    public NewsFeatureComponent create(NewsFeatureDependencies newsFeatureDependencies) {
      // A null dependencies object throws here, at creation, rather than on a later provider get.
      Preconditions.checkNotNull(newsFeatureDependencies);
      return new NewsFeatureComponentImpl(new NewsModule(), newsFeatureDependencies);
    }
  }

  private static final class NewsFeatureComponentImpl extends NewsFeatureComponent {
    private final NewsModule newsModule;

    private final NewsFeatureDependencies newsFeatureDependencies;

    private Provider<NewsApi> provideNewsApiProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    private Provider<NewsVM> newsVMProvider;

    private NewsFeatureComponentImpl(NewsModule newsModuleParam,
        NewsFeatureDependencies newsFeatureDependenciesParam) {
      this.newsModule = newsModuleParam;
      this.newsFeatureDependencies = newsFeatureDependenciesParam;
      initialize();
    }

    private void initialize() {
      // Each adapter reads from the dependencies on every get, so a null fails at use, not here.
      this.provideNewsApiProvider = () -> Preconditions.checkNotNullFromProvides(
          newsModule.provideNewsApi(
              Preconditions.checkNotNullFromComponent(newsFeatureDependencies.networkApi())));
      // provideNewsApiProvider must already be assigned, because its current field value is passed
      // in; moving this line above it would hand the factory a null provider.
      this.newsRepositoryProvider = NewsRepositoryFactory.create(
          provideNewsApiProvider,
          () -> Preconditions.checkNotNullFromComponent(newsFeatureDependencies.getRepository()),
          () -> Preconditions.checkNotNullFromComponent(newsFeatureDependencies.getCoroutineDispatchers()),
          () -> new NewsNotification.NewsNotificationMapper());
      // For the same reason this must come after newsRepositoryProvider is assigned.
      this.newsVMProvider = NewsVMFactory.create(
          () -> Preconditions.checkNotNullFromComponent(newsFeatureDependencies.getDependencies()),
          newsRepositoryProvider,
          () -> new NotificationCenterTracker());
    }

    /**
     * One entry: the news view model is the only one the factory can create.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw cast lets the Provider<NewsVM> be stored where a Provider<ViewModel> is expected;
      // the map is sized for its single entry.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1)
          .put(NewsVM.class, (javax.inject.Provider) newsVMProvider)
          .build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new map is built and passed to the module on each call, and a null from
      // provideViewModelFactory throws here instead of being injected.
      return Preconditions.checkNotNullFromProvides(
          newsModule.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    @Override
    public void injectFragment(NewsFragment newsFragment) {
      // The view model factory is injected before the tracker. Each injectFragment call asks the
      // module for a factory again.
      NewsFragmentMembersInjector.injectViewModelFactory(newsFragment, viewModelFactory());
      NewsFragmentMembersInjector.injectTracker(newsFragment,
          Preconditions.checkNotNullFromComponent(newsFeatureDependencies.getDependencies()));
    }

    @Override
    public void injectActivity(NewsActivity newsActivity) {
      // Only the tracker is injected into the activity; it gets no view model factory.
      NewsActivityMembersInjector.injectTracker(newsActivity,
          Preconditions.checkNotNullFromComponent(newsFeatureDependencies.getDependencies()));
    }
  }
}
