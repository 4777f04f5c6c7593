/*
 * Assembles the inbox provider graph once, at construction, then uses it to inject fragments.
 * initialize builds providers in dependency order. Three adapters read the verification helper,
 * authorization API and network API from the dependencies object. The network API feeds a cached
 * account interactor, and those three feed the view model factory. That factory goes into a
 * one-entry class-to-provider map, which feeds a cached ViewModelProvider.Factory. inject writes
 * that factory and the dependencies' mediator into the fragment. Through the two DoubleCheck
 * providers, fragments injected by one component share one factory and one account interactor.
 */
package by.zalrezo.mc.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.mc.ZalrezoInboxFragment;
import by.zalrezo.mc.ZalrezoInboxFragment_MembersInjector;
import by.zalrezo.mc.ZalrezoInboxVM;
import by.zalrezo.mc.ZalrezoInboxVM_Factory;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import se.alvotia.belarus.phone.verification.util.VerificationHelper;

/**
 * Wires the inbox screen. All outside services come through ZalrezoInboxDependencies, which the
 * builder requires, while the two modules fall back to default instances.
 */
public final class DaggerZalrezoInboxComponent extends ZalrezoInboxComponent {
  private ZalrezoInboxDependencies zalrezoInboxDependencies;

  private VerificationHelperProvider verificationHelperProvider;

  private AuthorizationApiProvider authorizationApiProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private NetworkApiProvider networkApiProvider;

  private ZalrezoInboxVM_Factory zalrezoInboxVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private DaggerZalrezoInboxComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed into the next as it is created, so moving a line
   * above the one that builds its input would hand a still-null field to the next factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapters keep a reference to the dependencies object and call it on each get(), so nothing
    // is fetched during construction.
    this.verificationHelperProvider =
        new VerificationHelperProvider(builder.zalrezoInboxDependencies);
    this.authorizationApiProvider = new AuthorizationApiProvider(builder.zalrezoInboxDependencies);
    this.networkApiProvider = new NetworkApiProvider(builder.zalrezoInboxDependencies);
    // DoubleCheck keeps the first result, so every ZalrezoInboxVM from this component shares one
    // AccountInteractor.
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(
            builder.accountModule, networkApiProvider));
    this.zalrezoInboxVMProvider = ZalrezoInboxVM_Factory.create(verificationHelperProvider,
            authorizationApiProvider, provideAccountInteractorProvider);
    // A map with one entry. The unchecked cast widens the ZalrezoInboxVM provider to
    // Provider<ViewModel>, since Provider is invariant. Another view model needs its own put and a
    // larger size given to builder.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(ZalrezoInboxVM.class, (Provider) zalrezoInboxVMProvider)
            .build();
    // Wrapped in DoubleCheck, so the module's provideViewModelFactory runs only on the first
    // get(). Every fragment injected by this component then shares one factory and, through it,
    // the same map.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(ZalrezoInboxModule_ProvideViewModelFactoryFactory
            .create(builder.zalrezoInboxModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Stored last and read only by inject. The adapters above took the dependencies straight from
    // the builder, so the position of this line does not affect them.
    this.zalrezoInboxDependencies = builder.zalrezoInboxDependencies;
  }

  @Override
  public void inject(ZalrezoInboxFragment zalrezoInboxFragment) {
    injectZalrezoInboxFragment(zalrezoInboxFragment);
  }

  /**
   * Sets the view model factory first, then the mediator, and returns the same fragment it was
   * given.
   */
  private ZalrezoInboxFragment injectZalrezoInboxFragment(ZalrezoInboxFragment instance) {
    ZalrezoInboxFragment_MembersInjector.injectViewModelFactory(
        instance, provideViewModelFactoryProvider.get());
    // The mediator is not cached: the dependencies object is asked on every inject, and a null
    // result throws NullPointerException with the message below.
    ZalrezoInboxFragment_MembersInjector.injectMediator(instance,
        Preconditions.checkNotNull(zalrezoInboxDependencies.mediator(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AccountModule accountModule;

    private ZalrezoInboxDependencies zalrezoInboxDependencies;

    private ZalrezoInboxModule zalrezoInboxModule;

    private Builder() {}

    /**
     * Modules get fresh defaults, but dependencies have none, so this throws IllegalStateException
     * when zalrezoInboxDependencies was never set.
     */
    public ZalrezoInboxComponent build() {
      // Defaults are written back into the builder, so calling build twice gives two components
      // that share the same module objects but have separate DoubleCheck caches.
      if (zalrezoInboxModule == null) {
        this.zalrezoInboxModule = new ZalrezoInboxModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (zalrezoInboxDependencies == null) {
        throw new IllegalStateException(ZalrezoInboxDependencies.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerZalrezoInboxComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so a null never reaches the checks in
     * build. Calling a setter again replaces the earlier value.
     */
    public Builder zalrezoInboxModule(ZalrezoInboxModule zalrezoInboxModule) {
      this.zalrezoInboxModule = Preconditions.checkNotNull(zalrezoInboxModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder zalrezoInboxDependencies(ZalrezoInboxDependencies zalrezoInboxDependencies) {
      this.zalrezoInboxDependencies = Preconditions.checkNotNull(zalrezoInboxDependencies);
      return this;
    }
  }

  /**
   * Each of the three adapters turns one dependencies method into a Provider. get() asks the
   * dependencies again every time and throws NullPointerException if the result is null.
   */
  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final ZalrezoInboxDependencies zalrezoInboxDependencies;

    NetworkApiProvider(ZalrezoInboxDependencies zalrezoInboxDependencies) {
      this.zalrezoInboxDependencies = zalrezoInboxDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(zalrezoInboxDependencies.networkApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthorizationApiProvider implements Provider<AuthorizationApi> {
    private final ZalrezoInboxDependencies zalrezoInboxDependencies;

    AuthorizationApiProvider(ZalrezoInboxDependencies zalrezoInboxDependencies) {
      this.zalrezoInboxDependencies = zalrezoInboxDependencies;
    }

    @Override
    public AuthorizationApi get() {
      return Preconditions.checkNotNull(zalrezoInboxDependencies.authorizationApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VerificationHelperProvider implements Provider<VerificationHelper> {
    private final ZalrezoInboxDependencies zalrezoInboxDependencies;

    VerificationHelperProvider(ZalrezoInboxDependencies zalrezoInboxDependencies) {
      this.zalrezoInboxDependencies = zalrezoInboxDependencies;
    }

    @Override
    public VerificationHelper get() {
      return Preconditions.checkNotNull(zalrezoInboxDependencies.verificationHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
