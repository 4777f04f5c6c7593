/*
 * Two layout ids: one is a constant inlined where it is used, the other is set when the class
 * loads.
 */
package by.zalrezo.deeplinks;

/** Application-specific resources. */
public final class R$layout {
  public static final int deeplinks_activity;

  public static final int deeplinks_view_error_handle_url = 2131558767;

  static {
    deeplinks_activity = 2131558766;
  }
}
