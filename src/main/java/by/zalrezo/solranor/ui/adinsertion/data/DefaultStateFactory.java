/*
 * Supplies FormHintState objects with no dependencies: create() returns one shared factory held in
 * InstanceHolder, while each get() or newInstance() call builds a new FormHintState.
 */
package by.zalrezo.solranor.ui.adinsertion.data;

import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory<FormHintState> {
  @Override
  public FormHintState get() {
    return newInstance();
  }

  public static DefaultStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormHintState newInstance() {
    return new FormHintState();
  }

  public static final class InstanceHolder {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();
  }
}
