/*
 * Integer view ids for the deactivation screens. buttonWithDisclaimer is a compile-time constant
 * inlined into code that reads it. The others are set in the static block, so reading them loads
 * this class and picks up the values stored there.
 */
package by.zalrezo.deactivation;

/** Application-specific resources. */
public final class R$id {
  public static final int animator;

  public static final int buttonWithDisclaimer = 2131362150;

  public static final int container;

  public static final int content;

  public static final int deactivate;

  public static final int deactivate_disclaimer;

  public static final int deactivation_screen_container;

  public static final int progress;

  public static final int recycler;

  public static final int text;

  static {
    animator = 2131361947;
    container = 2131362240;
    content = 2131362243;
    deactivate = 2131362280;
    deactivate_disclaimer = 2131362281;
    deactivation_screen_container = 2131362282;
    progress = 2131363465;
    recycler = 2131363489;
    text = 2131363736;
  }
}
