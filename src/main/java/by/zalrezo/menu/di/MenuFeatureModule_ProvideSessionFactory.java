/*
 * Hands out the Session returned by MenuFeatureModule.provideSession, using no inputs beyond the
 * module itself. get delegates through provideInstance to the proxy, which rejects a null result.
 */
package by.zalrezo.menu.di;

import by.zalrezo.re.auth.session.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFeatureModule_ProvideSessionFactory implements Factory<Session> {
  private final MenuFeatureModule module;

  public MenuFeatureModule_ProvideSessionFactory(MenuFeatureModule module) {
    this.module = module;
  }

  @Override
  public Session get() {
    return provideInstance(module);
  }

  public static Session provideInstance(MenuFeatureModule module) {
    return proxyProvideSession(module);
  }

  public static MenuFeatureModule_ProvideSessionFactory create(MenuFeatureModule module) {
    return new MenuFeatureModule_ProvideSessionFactory(module);
  }

  public static Session proxyProvideSession(MenuFeatureModule instance) {
    // Every get() calls provideSession again, so whether one Session is shared depends on the
    // module method, not on this factory.
    return Preconditions.checkNotNull(instance.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
