/*
 * Dagger factory for the deactivation form UI. The factory itself is a lazily created singleton,
 * while get returns a new form object on every call.
 */
package deactivation.ui.factory;

import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI;

import dagger.internal.Factory;

public final class DeactivationFormUiFactory implements Factory<DeactivationFormUI> {
  public static DeactivationFormUiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeactivationFormUI newDeactivationFormUi() {
    return new DeactivationFormUI();
  }

  @Override
  public DeactivationFormUI get() {
    return newDeactivationFormUi();
  }

  public static final class InstanceHolder {
    public static final DeactivationFormUiFactory INSTANCE = new DeactivationFormUiFactory();
  }
}
