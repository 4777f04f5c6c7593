/*
 * Builds the notification settings graph and fills the fields of the three notification screens.
 * factory().create checks the dependencies object and builds the component, whose constructor
 * wires every provider once through initialize. Each inject method then builds a view model
 * factory from a map of three view model providers and sets it on the screen, adding the error
 * handler or router where that screen takes one. Every dependency getter is called inside a
 * lambda, so it is read and null-checked only when a binding is used.
 */
package settings.notifications.di;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.settings.notifications.backend.NotificationsSettingsApi;
import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository;
import by.zalrezo.settings.notifications.data.NotificationsSettingsRepositoryFactory;
import by.zalrezo.settings.notifications.ui.NotificationsSettingsActivity;
import by.zalrezo.settings.notifications.ui.NotificationsSettingsActivityMembersInjector;
import by.zalrezo.settings.notifications.ui.NotificationsSettingsVM;
import by.zalrezo.settings.notifications.ui.NotificationsSettingsVMFactory;
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementBottomSheetFragment;
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementBottomSheetFragmentMembersInjector;
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementViewModel;
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementViewModelFactory;
import by.zalrezo.settings.notifications.ui.registration.NotificationsRegistrationSettingsActivity;
import by.zalrezo.settings.notifications.ui.registration.NotificationsRegistrationSettingsActivityMembersInjector;
import by.zalrezo.settings.notifications.ui.registration.NotificationsRegistrationSettingsViewModel;
import by.zalrezo.settings.notifications.ui.registration.NotificationsRegistrationSettingsViewModelFactory;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import notification.mapping.ChannelMapper;
import notification.mapping.DisclaimerMapper;
import notification.mapping.TopicMapper;

/**
 * Wires the notification settings screens from NotificationsDependencies and
 * NotificationsSettingsModule. Nothing is scoped: each request builds its binding anew.
 */
public final class DaggerNotificationsSettingsComponent {
  /**
   * The private constructor leaves factory() as the only way in.
   */
  private DaggerNotificationsSettingsComponent() {
  }

  /**
   * The Factory holds no state, so each call gives an equivalent builder and each create gives an
   * independent component.
   */
  public static NotificationsSettingsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements NotificationsSettingsComponent.Factory {
    @Override
    public NotificationsSettingsComponent create(NotificationsDependencies dependencies) {
      // A null dependencies object fails here, at creation, unlike the individual getters, which
      // are checked only when used.
      Preconditions.checkNotNull(dependencies);
      return new NotificationsSettingsComponentImpl(dependencies);
    }
  }

  private static final class NotificationsSettingsComponentImpl extends NotificationsSettingsComponent {
    /**
     * Kept for the life of the component; every provider lambda below reads through it.
     */
    private final NotificationsDependencies dependencies;

    /**
     * These provider fields are assigned once in initialize and only read afterwards.
     */
    private Provider<NotificationsSettingsApi> provideNotificationsSettingsApiProvider;

    private Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;

    private Provider<DisclaimerMapper> disclaimerMapperProvider;

    private Provider<TopicMapper> topicMapperProvider;

    private Provider<AnalyticsTracker> trackerProvider;

    private Provider<NotificationsSettingsVM> notificationsSettingsVMProvider;

    private Provider<NtfAgreementViewModel> ntfAgreementViewModelProvider;

    private Provider<NotificationsRegistrationSettingsViewModel> notificationsRegistrationSettingsViewModelProvider;

    private NotificationsSettingsComponentImpl(NotificationsDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      // initialize has to run before any inject method because those methods read the provider
      // fields, and calling it here ensures that.
      initialize();
    }

    private void initialize() {
      // Each adapter reads from the dependencies on every get, so a null fails at use, not here.
      this.provideNotificationsSettingsApiProvider = () -> Preconditions.checkNotNullFromProvides(
          NotificationsSettingsModule.INSTANCE.provideNotificationsSettingsApi(
              Preconditions.checkNotNullFromComponent(dependencies.networkApi())));
      // The API provider is passed by value, so it must be assigned on the line above; reversing
      // the two would hand the repository factory a null.
      this.notificationsSettingsRepositoryProvider = NotificationsSettingsRepositoryFactory.create(
          provideNotificationsSettingsApiProvider,
          () -> Preconditions.checkNotNullFromComponent(dependencies.getLoggedUserInfoRepository()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers()));
      // The app preferences are read on each get, so every DisclaimerMapper receives whatever the
      // dependencies return at that moment.
      this.disclaimerMapperProvider = () -> new DisclaimerMapper(
          Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences()));
      // TopicMapper needs nothing from the dependencies; every get creates a fresh ChannelMapper
      // inside a fresh TopicMapper.
      this.topicMapperProvider = () -> new TopicMapper(new ChannelMapper());
      // Passes on the tracker from the dependencies without wrapping it, after a null check at
      // each get.
      this.trackerProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getTracker());
      // The three view model factories take the provider fields as they stand at this point, so
      // the repository, mapper and tracker fields must all be set above.
      this.notificationsSettingsVMProvider = NotificationsSettingsVMFactory.create(
          notificationsSettingsRepositoryProvider, disclaimerMapperProvider, topicMapperProvider,
          trackerProvider);
      this.ntfAgreementViewModelProvider = NtfAgreementViewModelFactory.create(
          notificationsSettingsRepositoryProvider, trackerProvider);
      this.notificationsRegistrationSettingsViewModelProvider =
          NotificationsRegistrationSettingsViewModelFactory.create(
              notificationsSettingsRepositoryProvider, disclaimerMapperProvider, topicMapperProvider,
              trackerProvider);
    }

    /**
     * One entry per screen view model; the view model factory can create only these three.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw casts are needed because each provider is typed to its own view model class while
      // the map value is Provider<ViewModel>; the builder is sized for exactly three entries.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3)
          .put(NotificationsSettingsVM.class, (javax.inject.Provider) notificationsSettingsVMProvider)
          .put(NtfAgreementViewModel.class, (javax.inject.Provider) ntfAgreementViewModelProvider)
          .put(NotificationsRegistrationSettingsViewModel.class, (javax.inject.Provider) notificationsRegistrationSettingsViewModelProvider)
          .build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // Builds a new map and a new factory on every call, and fails at once if the module returns
      // null.
      return Preconditions.checkNotNullFromProvides(
          NotificationsSettingsModule.INSTANCE.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    @Override
    public void injectNotificationsSettings(NotificationsSettingsActivity activity) {
      // viewModelFactory() runs again for each injection, and the tracker fills the error handler
      // slot.
      NotificationsSettingsActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
      NotificationsSettingsActivityMembersInjector.injectErrorHandler(activity, trackerProvider.get());
    }

    @Override
    public void injectRegistrationSettings(NotificationsRegistrationSettingsActivity activity) {
      // This screen receives only the view model factory, with no error handler or router.
      NotificationsRegistrationSettingsActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
    }

    @Override
    public void injectNtfAgreementSheet(NtfAgreementBottomSheetFragment activity) {
      NtfAgreementBottomSheetFragmentMembersInjector.injectViewModelFactory(activity, viewModelFactory());
      // The router comes from dependencies.getDependencies() and is null-checked at injection
      // time, not when the component is built.
      NtfAgreementBottomSheetFragmentMembersInjector.injectRouter(activity, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
    }
  }
}
