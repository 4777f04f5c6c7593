/*
 * View ids for the deeplinks screens. All of them are assigned in the static block when the class
 * first loads, rather than being inlined as constants into the code that reads them.
 */
package by.zalrezo.deeplinks;

/** Application-specific resources. */
public final class R$id {
  public static final int animator;

  public static final int deeplinks_screen_container;

  public static final int error;

  public static final int errorSubtitle;

  public static final int errorTitle;

  public static final int openInBrowser;

  public static final int retry;

  static {
    animator = 2131361947;
    deeplinks_screen_container = 2131362287;
    error = 2131362407;
    errorSubtitle = 2131362411;
    errorTitle = 2131362412;
    openInBrowser = 2131363352;
    retry = 2131363514;
  }
}
