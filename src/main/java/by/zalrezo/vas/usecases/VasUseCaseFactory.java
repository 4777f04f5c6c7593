/*
 * Supplies ColorParser objects, which need no dependencies. getInstance returns one shared factory
 * held by InstanceHolder, while get() and newInstance still construct a new ColorParser on every
 * call.
 */
package by.zalrezo.vas.usecases;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class VasUseCaseFactory implements Factory<ColorParser> {
  public VasUseCaseFactory() {
  }

  @Override
  public ColorParser get() {
    return newInstance();
  }

  public static VasUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ColorParser newInstance() {
    return new ColorParser();
  }

  public static final class InstanceHolder {
    public static final VasUseCaseFactory INSTANCE = new VasUseCaseFactory();    
  }
}
