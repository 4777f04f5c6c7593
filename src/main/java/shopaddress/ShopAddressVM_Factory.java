/*
 * Builds an AddressViewModel from an AddressValidator and a LongTextValidator, pulling each from
 * its provider every time get is called.
 */
package shopaddress;

import by.zalrezo.settings.ui.address.AddressViewModel;
import settings.validation.AddressValidator;
import settings.validation.LongTextValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShopAddressVM_Factory implements Factory<AddressViewModel> {
  private final Provider<AddressValidator> addressRuleProvider;
  /**
   * Supplies the LongTextValidator, which goes in as the second constructor argument.
   */
  private final Provider<LongTextValidator> officeRuleProvider;

  public ShopAddressVM_Factory(Provider<AddressValidator> addressRuleProvider, Provider<LongTextValidator> officeRuleProvider) {
    this.addressRuleProvider = addressRuleProvider;
    this.officeRuleProvider = officeRuleProvider;
  }

  @Override
  public AddressViewModel get() {
    // The address rule is fetched before the office rule, matching the constructor order; each get
    // returns a new view model.
    return newInstance(addressRuleProvider.get(), officeRuleProvider.get());
  }

  public static ShopAddressVM_Factory create(Provider<AddressValidator> addressRuleProvider, Provider<LongTextValidator> officeRuleProvider) {
    return new ShopAddressVM_Factory(addressRuleProvider, officeRuleProvider);
  }

  /**
   * Argument order must match the AddressViewModel constructor, with the AddressValidator first.
   */
  public static AddressViewModel newInstance(AddressValidator addressRule, LongTextValidator officeRule) {
    return new AddressViewModel(addressRule, officeRule);
  }
}
