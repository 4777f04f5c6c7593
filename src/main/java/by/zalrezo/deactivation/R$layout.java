/*
 * Layout ids for the deactivation screens. deactivation_progress is a compile-time constant
 * inlined where it is used, while the other four are assigned in the static block when the class
 * loads.
 */
package by.zalrezo.deactivation;

/** Application-specific resources. */
public final class R$layout {
  public static final int deactivation_activity;

  public static final int deactivation_fragment;

  public static final int deactivation_progress = 2131558756;

  public static final int deactivation_view_subject;

  public static final int deactivation_view_title;

  static {
    deactivation_activity = 2131558754;
    deactivation_fragment = 2131558755;
    deactivation_view_subject = 2131558757;
    deactivation_view_title = 2131558758;
  }
}
