/*
 * Creates MenuVM instances from a MenuForm and a MenuTracker. get resolves both providers and
 * calls the MenuVM constructor directly, so every call yields a new view model. newMenuVM builds
 * one from values the caller already holds, skipping the providers.
 */
package by.zalrezo.menu.ui;

import by.zalrezo.menu.analytics.MenuTracker;
import by.zalrezo.menu.ui.data.MenuForm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuVM_Factory implements Factory<MenuVM> {
  private final Provider<MenuForm> menuFormProvider;

  private final Provider<MenuTracker> menuTrackerProvider;

  public MenuVM_Factory(Provider<MenuForm> menuFormProvider,
      Provider<MenuTracker> menuTrackerProvider) {
    this.menuFormProvider = menuFormProvider;
    this.menuTrackerProvider = menuTrackerProvider;
  }

  @Override
  public MenuVM get() {
    return provideInstance(menuFormProvider, menuTrackerProvider);
  }

  public static MenuVM provideInstance(Provider<MenuForm> menuFormProvider,
      Provider<MenuTracker> menuTrackerProvider) {
    // MenuForm is resolved before MenuTracker because Java evaluates arguments left to right.
    return new MenuVM(menuFormProvider.get(), menuTrackerProvider.get());
  }

  public static MenuVM_Factory create(Provider<MenuForm> menuFormProvider,
      Provider<MenuTracker> menuTrackerProvider) {
    return new MenuVM_Factory(menuFormProvider, menuTrackerProvider);
  }

  public static MenuVM newMenuVM(MenuForm menuForm, MenuTracker menuTracker) {
    return new MenuVM(menuForm, menuTracker);
  }
}
