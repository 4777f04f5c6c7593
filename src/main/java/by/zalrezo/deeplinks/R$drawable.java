/*
 * One drawable resource id, kept as a compile-time constant.
 */
package by.zalrezo.deeplinks;

/** Application-specific resources. */
public final class R$drawable {
  public static final int deeplinks_ic_deeplink_error = 2131231359;
}
