/*
 * Dagger factory that assembles a SettingsPersonalDataValidator from six dependencies:
 * dispatchers, a SettingsPreferencesStore, three Validator rules and a StringProvider. The three
 * rules share the type Validator, so only their position tells them apart. The order in the
 * constructor, create, get and newInstance must therefore stay in step, because swapping two rule
 * arguments would still compile but would hand the validator a different rule. get resolves every
 * provider on each call and builds a new validator through newInstance.
 */
package by.zalrezo.settings.data.validator;

import app.resources.StringProvider;

import app.validation2.Validator;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import validation3.SettingsPreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsPersonalDataValidatorFactory implements Factory<SettingsPersonalDataValidator> {
  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<SettingsPreferencesStore> personalDataHelperProvider;

  /**
   * The first, second and third rule providers are kept as separate fields so each Validator
   * binding is resolved on its own. Their order here is the order in which the validator receives
   * them.
   */
  public final Provider<Validator> firstRuleProvider;

  public final Provider<Validator> secondRuleProvider;

  public final Provider<Validator> thirdRuleProvider;

  public final Provider<StringProvider> resourceProvider;

  public SettingsPersonalDataValidatorFactory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<SettingsPreferencesStore> personalDataHelperProvider, Provider<Validator> firstRuleProvider,
      Provider<Validator> secondRuleProvider, Provider<Validator> thirdRuleProvider,
      Provider<StringProvider> resourceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.personalDataHelperProvider = personalDataHelperProvider;
    this.firstRuleProvider = firstRuleProvider;
    this.secondRuleProvider = secondRuleProvider;
    this.thirdRuleProvider = thirdRuleProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SettingsPersonalDataValidator get() {
    // Providers are resolved left to right in argument order, matching the constructor parameters
    // one to one.
    return newInstance(dispatchersProvider.get(), personalDataHelperProvider.get(), firstRuleProvider.get(),
        secondRuleProvider.get(), thirdRuleProvider.get(), resourceProvider.get());
  }

  public static SettingsPersonalDataValidatorFactory create(Provider<DispatcherProvider> dispatchersProvider,
      Provider<SettingsPreferencesStore> personalDataHelperProvider, Provider<Validator> firstRuleProvider,
      Provider<Validator> secondRuleProvider, Provider<Validator> thirdRuleProvider,
      Provider<StringProvider> resourceProvider) {
    return new SettingsPersonalDataValidatorFactory(dispatchersProvider, personalDataHelperProvider, firstRuleProvider,
        secondRuleProvider, thirdRuleProvider, resourceProvider);
  }

  public static SettingsPersonalDataValidator newInstance(DispatcherProvider dispatchers,
      SettingsPreferencesStore personalDataHelper, Validator firstRule, Validator secondRule, Validator thirdRule,
      StringProvider resourceProvider) {
    return new SettingsPersonalDataValidator(dispatchers, personalDataHelper, firstRule, secondRule, thirdRule,
        resourceProvider);
  }
}
