/*
 * Writes dependencies straight into a BasketCounter's fields, one static setter per dependency.
 * Each method only assigns with no check, so the instance must already exist and the calls can run
 * in any order.
 */
package by.zalrezo.counter;

import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.common.AuthEvents;

import app.account.AccountInfo;

public final class BasketCounterMembersInjector {
  public static void injectAccountInfo(BasketCounter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectAuthEvents(BasketCounter instance, AuthEvents authEvents) {
    instance.authEvents = authEvents;
  }

  public static void injectBasketRepository(BasketCounter instance, BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }
}
