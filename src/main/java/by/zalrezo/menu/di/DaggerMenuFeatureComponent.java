/*
 * Builds the menu feature's injection graph from a MenuFeatureDependencies and uses it to fill
 * MenuFragment's fields. initialize wires providers in dependency order: an AppProvider adapter
 * over the dependencies, the cached app dependencies, the MenuViewModel provider, a one-entry
 * class-to-provider map, and a cached ViewModelProvider.Factory. inject then pulls the factory and
 * three values read from the app dependencies into the fragment. Builder.build requires
 * MenuFeatureDependencies; a missing MenuFeatureModule is replaced with a new instance.
 */
package by.zalrezo.menu.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import app.mediator.FeatureProvider;
import auth4.LoginHandler;
import by.zalrezo.account.di.AccountModule;
import by.zalrezo.menu.ui.MenuFragment;
import by.zalrezo.menu.ui.MenuFragment_MembersInjector;
import by.zalrezo.menu.ui.MenuViewModel;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerMenuFeatureComponent extends MenuFeatureComponent {
  /**
   * Kept after initialize because the private getters call its provider methods again on each
   * injection.
   */
  private MenuFeatureModule menuFeatureModule;

  /**
   * Resolves appProvider() from the dependencies each time it is asked, rejecting null.
   */
  private AppProviderProvider appProvider;

  private Provider<app.menu.MenuFeatureDependencies> provideMenuAppDependenciesProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the app-dependencies and ViewModel-factory providers.
   */
  private MenuFeatureModule_ProvideMenuViewModelFactory provideMenuViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached by DoubleCheck, so every injected fragment receives the same factory instance.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private DaggerMenuFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads through the cached app dependencies, so only the module method runs per call; the same
   * pattern holds for the login handler and account getters below.
   */
  private FeatureProvider getFeatureProvider() {
    return MenuFeatureModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(menuFeatureModule, provideMenuAppDependenciesProvider.get());
  }

  private LoginHandler getLoginHandler() {
    return MenuFeatureModule_ProvideLoginHandlerFactory.proxyProvideLoginHandler(menuFeatureModule, provideMenuAppDependenciesProvider.get());
  }

  private AccountInfo getAccountInfo() {
    return MenuFeatureModule_ProvideAccountInfoFactory.proxyProvideAccountInfo(menuFeatureModule, provideMenuAppDependenciesProvider.get());
  }

  /**
   * Fields must be assigned in this order because each provider is built from ones set just before
   * it; moving a line earlier would pass a still-null field into create().
   */
  private void initialize(final Builder builder) {
    this.menuFeatureModule = builder.menuFeatureModule;
    // Nothing is read from the dependencies yet; appProvider() is first called when the cached
    // provider below is resolved.
    this.appProvider = new AppProviderProvider(builder.menuFeatureDependencies);
    // The app graph (app.di2.AppComponent) serves everything MenuFragment and MenuViewModel take
    // now; it is cached for the life of this component.
    this.provideMenuAppDependenciesProvider = DoubleCheck.provider(MenuFeatureModule_ProvideMenuAppDependenciesFactory.create(builder.menuFeatureModule, appProvider));
    this.provideMenuViewModelProvider = MenuFeatureModule_ProvideMenuViewModelFactory.create(builder.menuFeatureModule, provideMenuAppDependenciesProvider);
    // Map with exactly one entry; the ViewModel factory can only create MenuViewModel. The raw
    // Provider cast is needed because Provider<MenuViewModel> is not a Provider<ViewModel> in
    // Java generics.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MenuViewModel.class, ((Provider) (provideMenuViewModelProvider))).build();
    // The factory receives the map provider, not the map, so the map is assembled when the factory
    // is first created.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(MenuFeatureModule_ProvideViewModelFactoryFactory.create(builder.menuFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(MenuFragment fragment) {
    // Delegates to injectMenuFragment; its returned instance is discarded.
    injectMenuFragment(fragment);
  }

  /**
   * The feature provider, the login handler and the account are read from the app graph on every
   * injection, not cached; a null from any fails fast with NullPointerException.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    MenuFragment_MembersInjector.injectMediator(instance, getFeatureProvider());
    MenuFragment_MembersInjector.injectAuthorizationApi(instance, getLoginHandler());
    MenuFragment_MembersInjector.injectAccountInfo(instance, getAccountInfo());
    return instance;
  }

  /**
   * Each setter rejects null immediately through checkNotNull, so a null argument fails at the
   * call site rather than in build().
   */
  public static final class Builder {
    private MenuFeatureModule menuFeatureModule;

    private AccountModule accountModule;

    private MenuFeatureDependencies menuFeatureDependencies;

    private Builder() {
    }

    /**
     * Example: builder().build() with no setters called fills in both modules but then throws
     * IllegalStateException because the dependencies were never supplied.
     */
    public MenuFeatureComponent build() {
      if (menuFeatureModule == null) {
        this.menuFeatureModule = new MenuFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (menuFeatureDependencies == null) {
        // The message names the canonical name of the missing dependencies type.
        throw new IllegalStateException(MenuFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuFeatureComponent(this);
    }

    public Builder menuFeatureModule(MenuFeatureModule menuFeatureModule) {
      this.menuFeatureModule = Preconditions.checkNotNull(menuFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder menuFeatureDependencies(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = Preconditions.checkNotNull(menuFeatureDependencies);
      return this;
    }
  }

  /**
   * Adapts the dependencies' appProvider() accessor into a Provider so Dagger factories can
   * request it lazily.
   */
  private static class AppProviderProvider implements Provider<AppProvider> {
    private final MenuFeatureDependencies menuFeatureDependencies;

    AppProviderProvider(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = menuFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      // A null from appProvider() fails here with NullPointerException carrying this message.
      return Preconditions.checkNotNull(menuFeatureDependencies.appProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
