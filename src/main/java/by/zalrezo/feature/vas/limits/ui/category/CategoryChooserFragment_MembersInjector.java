/*
 * Fills a CategoryChooserFragment's locale and viewModelFactory fields for Dagger. The two
 * Providers are kept from the constructor, and create only calls that constructor. Each
 * injectMembers call asks each provider for one value and hands it to the matching static method.
 * Those static methods can also be called on their own with values already in hand. Both fields
 * are written directly, so they must be visible from this package.
 */
package by.zalrezo.feature.vas.limits.ui.category;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.core.locale.AppLocale;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the fragment's locale and viewModelFactory fields. Injection has to happen
 * before the fragment first reads them.
 */
public final class CategoryChooserFragment_MembersInjector implements MembersInjector<CategoryChooserFragment> {
  private final Provider<AppLocale> localeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CategoryChooserFragment_MembersInjector(Provider<AppLocale> localeProvider,
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.localeProvider = localeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryChooserFragment> create(Provider<AppLocale> localeProvider,
    Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryChooserFragment_MembersInjector(localeProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryChooserFragment instance) {
    // The locale is set before the factory. If the factory provider throws, the fragment is left
    // with its locale set but no factory.
    injectLocale(instance, localeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectLocale(CategoryChooserFragment instance, AppLocale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(CategoryChooserFragment instance,
    ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
