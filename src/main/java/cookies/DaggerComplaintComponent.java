/*
 * Wires the complaint screens' object graph by hand. A factory checks the ComplaintDependencies
 * and builds one component, whose constructor sets up a chain of providers from those dependencies
 * through the API and repository to the ComplainVM. Injecting an activity builds a
 * ViewModelProvider.Factory from a map of view model classes to providers and hands it to that
 * activity's injector; ComplainActivity also gets the analytics tracker. The provider classes here
 * keep only the dependencies object or another provider, and call a dependencies getter in get(),
 * not in their constructors.
 */
package cookies;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.complaint.ComplaintDependencies;
import app.network2.CallFactoryProvider;
import app.resources.StringProvider;
import by.zalrezo.complaint.backend.ComplaintApi;
import by.zalrezo.complaint.data.ComplainRepository;
import by.zalrezo.complaint.data.ComplainRepositoryFactory;
import by.zalrezo.complaint.ui.complaint.ComplainActivity;
import by.zalrezo.complaint.ui.complaint.ComplainActivityInjector;
import by.zalrezo.complaint.ui.complaint.ComplainVM;
import by.zalrezo.complaint.ui.complaint.ComplainVMFactory;
import by.zalrezo.complaint.ui.reasons.ReasonActivity;
import by.zalrezo.complaint.ui.reasons.ReasonActivityInjector;
import by.zalrezo.complaint.ui.reasons.ReasonVM;
import by.zalrezo.complaint.ui.reasons.ReasonVMFactory;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import complaintdi.ComplaintComponent;
import complaintdi.ComplaintModule;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Dagger component for the complaint screens (ComplainActivity, ReasonActivity); every outside
 * object comes from ComplaintDependencies. Nothing is scoped: each injection gets a new view model
 * factory, and each view model a new repository and API.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerComplaintComponent {
  private DaggerComplaintComponent() {
  }

  // Entry point for callers. Each call returns a new stateless Factory, and every create() call on
  // it builds a separate component.
  public static ComplaintComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ComplaintComponent.Factory {
    @Override
    public ComplaintComponent create(ComplaintDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException, before any provider is
      // built. Each component gets its own new ComplaintModule.
      Preconditions.checkNotNull(dependencies);
      return new ComplaintComponentImpl(new ComplaintModule(), dependencies);
    }
  }

  // Holds the module and dependencies for the component's whole life. The provider fields are set
  // once in initialize and only read afterwards, by the map and the inject methods.
  private static final class ComplaintComponentImpl extends ComplaintComponent {
    private final ComplaintModule complaintModule;

    private final ComplaintDependencies complaintDependencies;

    private final ComplaintComponentImpl complaintComponentImpl = this;

    private Provider<DispatcherProvider> dispatcherProvider;

    private Provider<CallFactoryProvider> callFactoryProviderProvider;

    private Provider<ComplaintApi> provideComplaintApiProvider;

    private Provider<ComplainRepository> complainRepositoryProvider;

    private Provider<AccountInfo> accountInfoProvider;

    private Provider<StringProvider> stringProviderProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<ComplainVM> complainVMProvider;

    private ComplaintComponentImpl(ComplaintModule complaintModuleParam,
        ComplaintDependencies complaintDependenciesParam) {
      // Both fields are assigned before initialize runs. The inject methods later read
      // complaintModule and complaintDependencies from these fields, while initialize uses the
      // parameters.
      this.complaintModule = complaintModuleParam;
      this.complaintDependencies = complaintDependenciesParam;
      initialize(complaintModuleParam, complaintDependenciesParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Builds a two-entry map keyed by view model class. ComplainVM maps to the provider chain
      // set up in initialize, and ReasonVM maps to a provider from ReasonVMFactory.create(), which
      // takes nothing from this component. The raw casts let these typed providers sit under the
      // Provider<ViewModel> value type.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(ComplainVM.class, (javax.inject.Provider) complainVMProvider).put(ReasonVM.class, (javax.inject.Provider) ReasonVMFactory.create()).build();
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // Passes the map to ComplaintModule.provideViewModelFactory. checkNotNullFromProvides throws
      // NullPointerException if that method returns null, so a null factory never reaches an
      // activity.
      return Preconditions.checkNotNullFromProvides(complaintModule.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    // Each provider must be assigned before the factories built from it: the API before the
    // repository, the repository before the view model.
    private void initialize(final ComplaintModule complaintModuleParam,
        final ComplaintDependencies complaintDependenciesParam) {
      this.dispatcherProvider = new DispatcherProviderProvider(complaintDependenciesParam);
      this.callFactoryProviderProvider = new CallFactoryProviderProvider(complaintDependenciesParam);
      this.provideComplaintApiProvider = new ProvideComplaintApiProvider(complaintModuleParam, callFactoryProviderProvider);
      this.complainRepositoryProvider = ComplainRepositoryFactory.create(dispatcherProvider, provideComplaintApiProvider);
      // The AccountInfo, StringProvider and AnalyticsTracker providers depend on nothing else
      // here, so they only have to be set before the ComplainVM factory below.
      this.accountInfoProvider = new AccountInfoProvider(complaintDependenciesParam);
      this.stringProviderProvider = new StringProviderProvider(complaintDependenciesParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(complaintDependenciesParam);
      this.complainVMProvider = ComplainVMFactory.create(complainRepositoryProvider, accountInfoProvider, stringProviderProvider, analyticsTrackerProvider);
    }

    @Override
    public void inject(ComplainActivity activity) {
      injectComplainActivity(activity);
    }

    @Override
    public void inject(ReasonActivity activity) {
      injectReasonActivity(activity);
    }

    private ComplainActivity injectComplainActivity(ComplainActivity instance) {
      ComplainActivityInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      // The tracker comes straight from complaintDependencies, not through
      // analyticsTrackerProvider, though both call getAnalyticsTracker. A null tracker throws
      // NullPointerException after the view model factory has already been injected.
      ComplainActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(complaintDependencies.getAnalyticsTracker()));
      return instance;
    }

    private ReasonActivity injectReasonActivity(ReasonActivity instance) {
      // ReasonActivity gets only the view model factory and no analytics tracker.
      ReasonActivityInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }

    // The providers below read ComplaintDependencies again on every get().
    private static final class DispatcherProviderProvider implements Provider<DispatcherProvider> {
      private final ComplaintDependencies complaintDependencies;

      DispatcherProviderProvider(ComplaintDependencies complaintDependencies) {
        this.complaintDependencies = complaintDependencies;
      }

      @Override
      public DispatcherProvider get() {
        // checkNotNullFromComponent throws NullPointerException when the dependencies getter
        // returns null. The other provider classes below follow the same rule for their own
        // getters.
        return Preconditions.checkNotNullFromComponent(complaintDependencies.getDispatcherProvider());
      }
    }

    private static final class CallFactoryProviderProvider implements Provider<CallFactoryProvider> {
      private final ComplaintDependencies complaintDependencies;

      CallFactoryProviderProvider(ComplaintDependencies complaintDependencies) {
        this.complaintDependencies = complaintDependencies;
      }

      @Override
      public CallFactoryProvider get() {
        return Preconditions.checkNotNullFromComponent(complaintDependencies.getCallFactoryProvider());
      }
    }

    private static final class AccountInfoProvider implements Provider<AccountInfo> {
      private final ComplaintDependencies complaintDependencies;

      AccountInfoProvider(ComplaintDependencies complaintDependencies) {
        this.complaintDependencies = complaintDependencies;
      }

      @Override
      public AccountInfo get() {
        return Preconditions.checkNotNullFromComponent(complaintDependencies.getAccountInfo());
      }
    }

    private static final class StringProviderProvider implements Provider<StringProvider> {
      private final ComplaintDependencies complaintDependencies;

      StringProviderProvider(ComplaintDependencies complaintDependencies) {
        this.complaintDependencies = complaintDependencies;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(complaintDependencies.getStringProvider());
      }
    }

    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final ComplaintDependencies complaintDependencies;

      AnalyticsTrackerProvider(ComplaintDependencies complaintDependencies) {
        this.complaintDependencies = complaintDependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(complaintDependencies.getAnalyticsTracker());
      }
    }

    // ComplaintModule.provideComplaintApi, unscoped: a new API on every get().
    private static final class ProvideComplaintApiProvider implements Provider<ComplaintApi> {
      private final ComplaintModule module;

      private final Provider<CallFactoryProvider> networkApiProvider;

      ProvideComplaintApiProvider(ComplaintModule module,
          Provider<CallFactoryProvider> networkApiProvider) {
        this.module = module;
        this.networkApiProvider = networkApiProvider;
      }

      @Override
      public ComplaintApi get() {
        // Each get() first asks networkApiProvider, which reads getCallFactoryProvider again, and
        // then builds the API. A null from provideComplaintApi throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideComplaintApi(networkApiProvider.get()));
      }
    }
  }
}
