/*
 * Produces VkAuthenticator objects without any inputs. create() returns one shared factory, but
 * each get() still builds a new VkAuthenticator.
 */
package by.zalrezo.auth.ui.socialauth;

import dagger.internal.Factory;

public final class SocialAuthHelperFactory implements Factory<VkAuthenticator> {
  @Override
  public VkAuthenticator get() {
    return newInstance();
  }

  public static SocialAuthHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VkAuthenticator newInstance() {
    return new VkAuthenticator();
  }

  /**
   * The nested holder defers building INSTANCE until create() first touches it, and the JVM's
   * class initialization makes that happen once.
   */
  public static final class InstanceHolder {
    public static final SocialAuthHelperFactory INSTANCE = new SocialAuthHelperFactory();
  }
}
