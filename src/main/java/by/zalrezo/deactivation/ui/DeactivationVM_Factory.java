/*
 * Creates DeactivationVM through its no-argument constructor. The factory itself is one shared
 * object returned by create().
 */
package by.zalrezo.deactivation.ui;

import dagger.internal.Factory;

public final class DeactivationVM_Factory implements Factory<DeactivationVM> {
  /**
   * Holds no state, so this single instance serves every caller.
   */
  private static final DeactivationVM_Factory INSTANCE = new DeactivationVM_Factory();

  @Override
  public DeactivationVM get() {
    return provideInstance();
  }

  public static DeactivationVM provideInstance() {
    // Returns a new view model on every call.
    return new DeactivationVM();
  }

  public static DeactivationVM_Factory create() {
    return INSTANCE;
  }

  public static DeactivationVM newDeactivationVM() {
    return new DeactivationVM();
  }
}
