/*
 * Holds int handles for the view ids used by the settings layouts, so code can find a view by
 * constant. Because each one is a static final int with a literal value, it is a compile-time
 * constant and can be used as a switch case label.
 */
package by.zalrezo.settings;

public final class R$id {
  /**
   * The names are in alphabetical order, and the values rise in that same order. The steps between
   * neighbours vary, though, so code must not derive one id from another by adding an offset.
   */
  public static final int action = 2131361850;

  public static final int address = 2131361899;

  public static final int app_settings_screen_container = 2131361956;

  public static final int applyCheckbox = 2131361978;

  public static final int applyContainer = 2131361979;

  public static final int applyText = 2131361980;

  public static final int arrow = 2131361983;

  public static final int avatar = 2131361998;

  public static final int avatarAction = 2131361999;

  public static final int barrier = 2131362031;

  public static final int bill = 2131362097;

  public static final int button = 2131362146;

  public static final int cancel = 2131362162;

  public static final int checkbox = 2131362185;

  public static final int choosePhoto = 2131362195;

  public static final int container = 2131362240;

  public static final int content = 2131362243;

  public static final int date = 2131362277;

  public static final int divider = 2131362353;

  public static final int end = 2131362396;

  public static final int error = 2131362407;

  public static final int image = 2131362599;

  public static final int input = 2131362625;

  public static final int label = 2131362906;

  public static final int language = 2131362909;

  public static final int location = 2131362963;

  public static final int name = 2131363286;

  public static final int office = 2131363342;

  public static final int ok = 2131363346;

  public static final int plate = 2131363428;

  public static final int recycler = 2131363489;

  public static final int removePhoto = 2131363503;

  public static final int save = 2131363553;

  public static final int select = 2131363593;

  /**
   * Two container ids share this class with generic names such as start, end, text and value. Each
   * name maps to exactly one value, so reusing a name in another layout refers to the same id.
   */
  public static final int settings_screen_container = 2131363607;

  public static final int start = 2131363670;

  public static final int swipeRefresh = 2131363703;

  public static final int text = 2131363736;

  public static final int type = 2131363860;

  public static final int value = 2131363885;
}
