/*
 * Supplies a new DeactivationViewModel on every get(). The factory holds no state, so create()
 * always returns the one shared instance kept in InstanceHolder, which is built the first time
 * that holder class loads.
 */
package by.zalrezo.deactivation.ui;

import dagger.internal.Factory;

public final class DeactivationViewModelFactory implements Factory<DeactivationViewModel> {
  public static DeactivationViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeactivationViewModel newInstance() {
    return new DeactivationViewModel();
  }

  @Override
  public DeactivationViewModel get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final DeactivationViewModelFactory INSTANCE = new DeactivationViewModelFactory();
  }
}
