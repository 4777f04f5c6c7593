/*
 * Implements PaidCabinetComponent. factory().create rejects null dependencies, and the constructor
 * then sets every provider field in initialize. The provider lambdas read those fields only when
 * called, so all of them are set before the first get(). inject(PaidCabinetActivity) gives the
 * activity a view model factory built over a six-entry map and the mediator read from the
 * dependencies. Each inject makes a new factory and map, but their entries are this component's
 * provider fields. View models from separate injections therefore reach the same interactor and
 * APIs.
 */
package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network2.CallFactoryProvider;
import by.zalrezo.category.interactor.CategoriesRepository;
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider;
import by.zalrezo.paidcabinet.ui.PaidCabinetActivity;
import by.zalrezo.paidcabinet.ui.PaidCabinetActivityMembersInjector;
import by.zalrezo.paidcabinet.ui.common.PaidCabinetViewModel;
import by.zalrezo.paidcabinet.ui.compose.cabinet.CabinetViewModel;
import by.zalrezo.paidcabinet.ui.compose.categories.CategoriesViewModel;
import by.zalrezo.paidcabinet.ui.compose.packs.PacksViewModel;
import by.zalrezo.paidcabinet.ui.compose.pay.PayViewModel;
import by.zalrezo.paidcabinet.ui.compose.registration.RegistrationViewModel;
import by.zalrezo.paidcabinetapi.api.PaidCabinetApi;
import by.zalrezo.re.sharedmodels.moshi.ZonedDateTimeAdapter;
import by.zalrezo.vasapi.VasApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;

import hg.PaidCabinetInteractor;

import java.util.Map;

/**
 * Builds the paid cabinet's providers from PaidCabinetDependencies: its two APIs on the app's
 * default call factory, the interactor over them, and one provider per screen view model.
 */
public final class DaggerPaidCabinetComponent {
  /**
   * The private constructor leaves factory() as the only way in; this outer class holds no state.
   */
  private DaggerPaidCabinetComponent() {
  }

  /**
   * Returns a new Factory on each call. Each create() on it gives an independent component with
   * its own APIs and interactor.
   */
  public static PaidCabinetComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PaidCabinetComponent.Factory {
    @Override
    public PaidCabinetComponent create(PaidCabinetDependencies dependencies) {
      // Null dependencies fail here, when the component is made, rather than at the first provider
      // get().
      Preconditions.checkNotNull(dependencies);
      return new PaidCabinetComponentImpl(dependencies);
    }
  }

  private static final class PaidCabinetComponentImpl extends PaidCabinetComponent {
    /**
     * Kept besides the providers because injectPaidCabinetActivity reads mediator() from it on
     * every inject.
     */
    private final PaidCabinetDependencies dependencies;
    /**
     * Not memoized: each get() asks dependencies.callFactoryProvider() again. It is read only
     * inside the two memoized API lambdas, so it is asked at most once per API, twice in all.
     */
    private Provider<CallFactoryProvider> callFactoryProvider;
    /**
     * Read only inside the memoized interactor lambda, so the repository is fetched once per
     * component.
     */
    private Provider<CategoriesRepository> categoriesRepositoryProvider;
    private Provider<PaidCabinetApi> paidCabinetApiProvider;
    private Provider<VasApi> vasApiProvider;
    /**
     * Five of the six view models take this interactor. The first get() of any of them builds both
     * APIs and the interactor, and later ones reuse them.
     */
    private Provider<PaidCabinetInteractor> paidCabinetInteractorProvider;
    private Provider<PaidCabinetViewModel> paidCabinetViewModelProvider;
    private Provider<RegistrationViewModel> registrationViewModelProvider;
    private Provider<CategoriesViewModel> categoriesViewModelProvider;
    private Provider<PacksViewModel> packsViewModelProvider;
    private Provider<PayViewModel> payViewModelProvider;
    private Provider<CabinetViewModel> cabinetViewModelProvider;

    private PaidCabinetComponentImpl(PaidCabinetDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam);
    }

    /**
     * The paid cabinet's entities read their dates as threeten ZonedDateTime, so its Moshi has that
     * adapter. The APIs and the interactor are made once per component; each view model provider makes a
     * new view model on every get().
     */
    private void initialize(final PaidCabinetDependencies dependenciesParam) {
      this.callFactoryProvider = new CallFactoryProviderProvider(dependenciesParam);
      this.categoriesRepositoryProvider = new CategoriesRepositoryProvider(dependenciesParam);
      // The Moshi instance is built inside the memoized lambda, so it is made once, on the first
      // get(), and only this API uses it.
      this.paidCabinetApiProvider = DoubleCheck.provider(() -> PaidCabinetApi.Factory.create(
          callFactoryProvider.get().getDefaultCallFactory(), new Moshi.Builder().add(new ZonedDateTimeAdapter()).build()));
      this.vasApiProvider = DoubleCheck.provider(() -> VasApi.Companion.createService(
          callFactoryProvider.get().getDefaultCallFactory()));
      this.paidCabinetInteractorProvider = DoubleCheck.provider(() -> new PaidCabinetInteractor(
          paidCabinetApiProvider.get(), vasApiProvider.get(), categoriesRepositoryProvider.get()));
      // PaidCabinetViewModel takes no arguments, so getting it never builds the APIs or the
      // interactor.
      this.paidCabinetViewModelProvider = () -> new PaidCabinetViewModel();
      this.registrationViewModelProvider = () -> new RegistrationViewModel(paidCabinetInteractorProvider.get());
      this.categoriesViewModelProvider = () -> new CategoriesViewModel(paidCabinetInteractorProvider.get());
      this.packsViewModelProvider = () -> new PacksViewModel(paidCabinetInteractorProvider.get());
      this.payViewModelProvider = () -> new PayViewModel(paidCabinetInteractorProvider.get());
      this.cabinetViewModelProvider = () -> new CabinetViewModel(paidCabinetInteractorProvider.get());
    }

    @Override
    public void inject(PaidCabinetActivity activity) {
      injectPaidCabinetActivity(activity);
    }

    private PaidCabinetActivity injectPaidCabinetActivity(PaidCabinetActivity instance) {
      // A new factory and map are built per inject. Their entries still point at this component's
      // providers, so view models from two activities injected by one component share one
      // interactor.
      PaidCabinetActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // mediator() is read on each inject, not memoized. A null from it throws here, before the
      // method returns.
      PaidCabinetActivityMembersInjector.injectMediator(instance, Preconditions.checkNotNullFromComponent(dependencies.mediator()));
      return instance;
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelFactoryMap() {
      // The raw Provider casts let each typed provider stand as a Provider of ViewModel. Keys are
      // the exact view model classes, and the capacity 6 matches the six entries.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6)
          .put(PaidCabinetViewModel.class, (Provider) paidCabinetViewModelProvider)
          .put(RegistrationViewModel.class, (Provider) registrationViewModelProvider)
          .put(CategoriesViewModel.class, (Provider) categoriesViewModelProvider)
          .put(PacksViewModel.class, (Provider) packsViewModelProvider)
          .put(PayViewModel.class, (Provider) payViewModelProvider)
          .put(CabinetViewModel.class, (Provider) cabinetViewModelProvider)
          .build();
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return new ZalrezoViewModelProvider(viewModelFactoryMap());
    }

    private static final class CallFactoryProviderProvider implements Provider<CallFactoryProvider> {
      private final PaidCabinetDependencies dependencies;

      CallFactoryProviderProvider(PaidCabinetDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CallFactoryProvider get() {
        // Reads through to the dependencies on every get(). A null from the app graph becomes an
        // immediate error instead of a later failure inside an API lambda.
        return Preconditions.checkNotNullFromComponent(dependencies.callFactoryProvider());
      }
    }

    private static final class CategoriesRepositoryProvider implements Provider<CategoriesRepository> {
      private final PaidCabinetDependencies dependencies;

      CategoriesRepositoryProvider(PaidCabinetDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CategoriesRepository get() {
        // Same read-through and null check as the call factory provider, for the category
        // repository the interactor takes.
        return Preconditions.checkNotNullFromComponent(dependencies.categoriesRepository());
      }
    }
  }
}
