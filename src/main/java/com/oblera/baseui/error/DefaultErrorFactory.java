/*
 * Supplies no concrete error, so ErrorFactory.create always falls back to a plain generic UiError.
 */
package com.oblera.baseui.error;

public class DefaultErrorFactory extends ErrorFactory {

  protected UiError createConcreteError(Throwable e) {
    return null;
  }

}
