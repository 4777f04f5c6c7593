/*
 * Supplies HashGenerator objects through the Dagger Factory interface: one shared factory object
 * is handed out by create(), and each get() call builds a new HashGenerator.
 */
package se.alvotia.belarus.http;

import dagger.internal.Factory;

public final class HashGenerator_Factory implements Factory<HashGenerator> {
  private static final HashGenerator_Factory INSTANCE = new HashGenerator_Factory();

  @Override
  public HashGenerator get() {
    return provideInstance();
  }

  public static HashGenerator provideInstance() {
    return new HashGenerator();
  }

  public static HashGenerator_Factory create() {
    return INSTANCE;
  }

  public static HashGenerator newHashGenerator() {
    return new HashGenerator();
  }
}
