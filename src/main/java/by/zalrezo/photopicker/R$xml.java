/*
 * Integer ID of the provider_paths XML resource in the photo picker package.
 */
package by.zalrezo.photopicker;

public final class R$xml {
  public static final int provider_paths = 2132148236;
}
