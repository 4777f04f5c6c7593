/*
 * Fills the three injectable fields of a SettingsFragment (view model factory, mediator and
 * multi-language helper) from providers held since construction. injectMembers takes one value
 * from each provider on every call and hands it to a static setter. Each setter can also be called
 * on its own to set just that field.
 */
package by.zalrezo.settings.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

import multilang.MultiLang;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are kept rather than values, so each injection gets whatever the provider hands out
   * at that moment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<MultiLang> multiLangProvider;

  public SettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider, Provider<MultiLang> multiLangProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.multiLangProvider = multiLangProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Mediator> mediatorProvider, Provider<MultiLang> multiLangProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider, multiLangProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set in declaration order; the static setters assign the fields directly, so the
    // fragment's fields must stay visible to this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectMultiLang(instance, multiLangProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(SettingsFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectMultiLang(SettingsFragment instance, MultiLang multiLang) {
    instance.multiLang = multiLang;
  }
}
