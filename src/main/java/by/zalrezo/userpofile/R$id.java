/*
 * View ids for the user profile and shop screens. Each is a compile-time constant, inlined
 * wherever it is read, and each has its own value, so a lookup by one id never matches a view
 * tagged with another id in this class.
 */
package by.zalrezo.userpofile;

/**
 * Machine generated file for resources defined in
 * this project or its dependencies.
 */
public final class R$id {
  public static final int adverts = 2131361920;

  public static final int animator = 2131361947;

  public static final int animatorContent = 2131361948;

  public static final int appBarLayout = 2131361953;

  public static final int container = 2131362240;

  public static final int content = 2131362243;

  public static final int errorContent = 2131362409;

  public static final int filterChipsWidget = 2131362437;

  public static final int goToMainScreen = 2131362486;

  public static final int header = 2131362501;

  public static final int image = 2131362599;

  public static final int listingShopAppBarLayout = 2131362947;

  public static final int phoneButtonComposeView = 2131363404;

  /**
   * The placeholder ids are not consecutive: 2131363418, 2131363419, 2131363421, 2131363424 and
   * 2131363425.
   */
  public static final int placeholder = 2131363418;

  public static final int placeholderContent = 2131363419;

  public static final int placeholderImage = 2131363421;

  public static final int placeholderSubtitle = 2131363424;

  public static final int placeholderTitle = 2131363425;

  public static final int progress = 2131363465;

  public static final int recycler = 2131363489;

  public static final int searchWidget = 2131363577;

  public static final int shopContent = 2131363611;

  public static final int shopCoordinatorLayout = 2131363612;

  public static final int swipeRefresh = 2131363703;

  public static final int tabsCompose = 2131363717;

  /**
   * text and title hold the same values as the like-named ids in by.zalrezo.updatereminder.R$id. A
   * constant from either class therefore matches the same view id.
   */
  public static final int text = 2131363736;

  public static final int title = 2131363769;

  public static final int toolbarMain = 2131363783;

  public static final int toolbarPlaceholder = 2131363784;

  public static final int toolbarTransparent = 2131363786;

  /**
   * The six up_shop_ ids take consecutive values, 2131363867 through 2131363872.
   */
  public static final int up_shop_address = 2131363867;

  public static final int up_shop_container = 2131363868;

  public static final int up_shop_delivery = 2131363869;

  public static final int up_shop_ecom_contacts = 2131363870;

  public static final int up_shop_legal_info = 2131363871;

  public static final int up_shop_working_hours = 2131363872;

  public static final int userInfoCompose = 2131363880;

  public static final int viewPager = 2131363895;
}
