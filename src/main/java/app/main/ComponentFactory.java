package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.news.AppNewsBottomSheet;
import app.news4.AppNewsProvider;
import by.zalrezo.main.ui.MainActivity;
import by.zalrezo.main.ui.MainVM;
import by.zalrezo.messaging.base.data.UnreadCountSource;
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the main screen's graph (MainComponent) on top of MainFeatureDependencies, which supplies
 * everything this component does not build itself.
 */
public final class ComponentFactory {

  /**
   * Each call returns a new, stateless Factory.
   */
  public static MainComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MainComponent.Factory {

    @Override
    public MainComponent create(MainFeatureDependencies mainFeatureDependencies) {
      // A null argument fails here at create time, not later when a provider first reads the
      // dependencies.
      Preconditions.checkNotNull(mainFeatureDependencies);
      return new MainComponentImpl(new MainModule(), mainFeatureDependencies);
    }
  }

  public static final class MainComponentImpl extends MainComponent {
    public final MainModule module;

    public final MainFeatureDependencies dependencies;

    public Provider<MainVM> mainVMProvider;

    public MainComponentImpl(MainModule module, MainFeatureDependencies dependencies) {
      this.module = module;
      this.dependencies = dependencies;
      // initialize runs last, after module and dependencies are assigned, because the provider it
      // builds reads both of them.
      initialize();
    }

    /**
     * Every get() builds a new view model from the values the dependencies hold at that time.
     */
    public final void initialize() {
      // Nothing is read until get() is called. A null from any dependency getter then throws a
      // NullPointerException from Dagger's Preconditions at that point.
      this.mainVMProvider = () -> new MainVM(
          Preconditions.checkNotNullFromComponent(dependencies.getNewsRepository()),
          unreadCountSource(),
          Preconditions.checkNotNullFromComponent(dependencies.getFavoritesCounterRepository()));
    }

    public final UnreadCountSource unreadCountSource() {
      // Calls the module again on every call, with no caching. Both the dependency's counter and
      // the module's result are null-checked.
      return Preconditions.checkNotNullFromProvides(module.provideMessagesCounter(
          Preconditions.checkNotNullFromComponent(dependencies.getMessagesCounter())));
    }

    /**
     * Maps only MainVM; the raw cast lets the typed provider fit the map's value type.
     */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The map is immutable, so a lookup for any ViewModel class other than MainVM finds no
      // provider.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          MainVM.class, (Provider) mainVMProvider);
    }

    public final ViewModelProvider.Factory viewModelFactory() {
      // Builds a new map and factory on each call. inject calls it once for each activity.
      return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModelMap()));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // Fields are set in this order. A null getter result throws immediately, leaving the later
      // fields unset.
      mainActivity.mediator = Preconditions.checkNotNullFromComponent(dependencies.getDependencies());
      mainActivity.tracker = Preconditions.checkNotNullFromComponent(dependencies.getTracker());
      mainActivity.viewModelFactory = viewModelFactory();
      mainActivity.appPrefs = Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences());
      mainActivity.accountInfo = Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig());
    }

    @Override
    public void injectAppNewsBottomSheet(AppNewsBottomSheet appNewsBottomSheet) {
      // The bottom sheet receives only the mediator.
      appNewsBottomSheet.mediator = Preconditions.checkNotNullFromComponent(dependencies.getDependencies());
    }
  }
}
