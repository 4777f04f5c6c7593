/*
 * Supplies a kotlinx coroutines Mutex from MessagingModule.providers, null-checked, through a
 * dependency-free factory whose create() returns one shared instance.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

public final class MutexProvider implements Factory<kotlinx.coroutines.sync.Mutex> {
  public static MutexProvider create() {
    return MutexProviderHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, so whether injected sites share one lock depends on the
   * module and component scoping.
   */
  public static kotlinx.coroutines.sync.Mutex provideMutex() {
    return checkNotNullFromProvides(MessagingModule.providers.provideMutex());
  }

  @Override
  public kotlinx.coroutines.sync.Mutex get() {
    return provideMutex();
  }

  public static final class MutexProviderHolder {
    public static final MutexProvider INSTANCE = new MutexProvider();
  }
}
