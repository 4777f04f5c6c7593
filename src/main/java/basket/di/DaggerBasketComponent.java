/*
 * Builds the object that injects a BasketCounter with three values taken from a BasketModule.
 * factory() returns a factory whose build requires a non-null module and wraps it in a component.
 * injectCounter then hands the counter to injectMembers, which sets each value through
 * BasketCounterMembersInjector.
 */
package basket.di;

import by.zalrezo.counter.BasketCounter;
import by.zalrezo.counter.BasketCounterMembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBasketComponent {

  public static BasketComponent.Factory factory() {
    return new BasketComponentFactory();
  }

  public static final class BasketComponentFactory implements BasketComponent.Factory {
    @Override
    public BasketComponent build(BasketModule basketModule) {
      Preconditions.checkNotNull(basketModule);
      return new BasketComponentImpl(basketModule);
    }
  }

  public static final class BasketComponentImpl implements BasketComponent {
    public final BasketComponentImpl self = this;

    public final BasketModule basketModule;

    public BasketComponentImpl(BasketModule basketModuleParam) {
      this.basketModule = basketModuleParam;
    }

    @Override
    public void injectCounter(BasketCounter counter) {
      injectMembers(counter);
    }

    public final BasketCounter injectMembers(BasketCounter instance) {
      // The module is called once per value on every injection, and each result must be non-null.
      // A null result throws here, before any later value is set.
      BasketCounterMembersInjector.injectBasketRepository(instance, Preconditions.checkNotNullFromComponent(basketModule.basketRepository()));
      BasketCounterMembersInjector.injectAuthEvents(instance, Preconditions.checkNotNullFromComponent(basketModule.authEvents()));
      BasketCounterMembersInjector.injectAccountInfo(instance, Preconditions.checkNotNullFromComponent(basketModule.accountInfo()));
      return instance;
    }
  }
}
