/*
 * Supplies dependency-free ReasonVM instances, and get() builds a new one on every call.
 */
package by.zalrezo.complaint.ui.reasons;

import dagger.internal.Factory;

public final class ReasonVMFactory implements Factory<ReasonVM> {
  @Override
  public ReasonVM get() {
    return newInstance();
  }

  public static ReasonVMFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReasonVM newInstance() {
    return new ReasonVM();
  }

  /**
   * Holds the single shared factory, which the JVM creates when create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final ReasonVMFactory INSTANCE = new ReasonVMFactory();
  }
}
