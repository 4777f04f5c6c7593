package mapping;

import dagger.internal.Factory;

import error.mapping.BackendExceptionMapper;

/**
 * Dagger factory for BackendExceptionMapper, which has no dependencies: each get() builds a new
 * mapper, and create() hands out one shared factory.
 */
public final class ErrorMappingFactory implements Factory<BackendExceptionMapper> {
  @Override
  public BackendExceptionMapper get() {
    return newInstance();
  }

  public static ErrorMappingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackendExceptionMapper newInstance() {
    return new BackendExceptionMapper();
  }

  private static final class InstanceHolder {
    static final ErrorMappingFactory INSTANCE = new ErrorMappingFactory();
  }
}
