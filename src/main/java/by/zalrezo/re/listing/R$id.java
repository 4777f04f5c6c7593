/*
 * Holds integer identifiers for the views and menu items of the listing screens, such as app bar,
 * toolbar, tabs, chips, placeholders, map and error states. These are compile-time constants, so
 * they can serve as case labels in a switch over a view or menu item ID.
 */
package by.zalrezo.re.listing;

public final class R$id {
  public static final int adverts = 2131361920;

  /**
   * The four advert*Placeholder IDs share one prefix with adverts above but are separate values,
   * so each must be looked up on its own.
   */
  public static final int advertImagePlaceholder = 2131361912;

  public static final int advertLineOnePlaceholder = 2131361913;

  public static final int advertLineThreePlaceholder = 2131361914;

  public static final int advertLineTwoPlaceholder = 2131361915;

  public static final int animator = 2131361947;

  public static final int animatorContent = 2131361948;

  public static final int appbar = 2131361957;

  public static final int bookingHeader = 2131362112;

  public static final int categories = 2131362171;

  public static final int categoriesNavigator = 2131362172;

  public static final int chipsAnimator = 2131362192;

  public static final int chipsPlaceholder = 2131362193;

  public static final int container = 2131362240;

  public static final int content = 2131362243;

  public static final int error = 2131362407;

  public static final int errorContent = 2131362409;

  public static final int filterChips = 2131362435;

  public static final int filterChipsListing = 2131362436;

  public static final int filtersButton = 2131362445;

  public static final int homePageSubtitle = 2131362520;

  public static final int homePageTitle = 2131362521;

  public static final int image = 2131362599;

  public static final int listingContentPlaceholder = 2131362946;

  public static final int listing_page_container = 2131362948;

  public static final int mapBottomButton = 2131362976;

  public static final int mapContainer = 2131362977;

  public static final int map_section_widget = 2131362981;

  /**
   * menu_filters, menu_insert_advert and menu_map share a menu_ prefix; R$menu.listing is the only
   * menu resource declared in this package.
   */
  public static final int menu_filters = 2131363211;

  public static final int menu_insert_advert = 2131363212;

  public static final int menu_map = 2131363214;

  public static final int npsButton = 2131363340;

  public static final int pagerIndicator = 2131363381;

  public static final int placeholder = 2131363418;

  public static final int promoSelectionTitle = 2131363470;

  public static final int searchByQueryTitle = 2131363571;

  public static final int searchWidget = 2131363577;

  public static final int showOtherAdverts = 2131363617;

  public static final int splitTabs = 2131363650;

  public static final int swipeRefresh = 2131363703;

  /**
   * Each split tab has three IDs: the tab itself, its counter and its title. The new-goods pair
   * adds Adverts in the middle of its names, so the spelling differs from the all-adverts pair.
   */
  public static final int tabAllAdverts = 2131363707;

  public static final int tabAllAdvertsCounter = 2131363708;

  public static final int tabAllAdvertsTitle = 2131363709;

  public static final int tabNewGoods = 2131363711;

  public static final int tabNewGoodsAdvertsCounter = 2131363712;

  public static final int tabNewGoodsAdvertsTitle = 2131363713;

  public static final int title = 2131363769;

  public static final int toolbar = 2131363781;

  /**
   * The four zeroResultsPlaceholder IDs match R$layout.view_zeroresults_placeholder by name only,
   * and nothing declared here ties an ID to a layout.
   */
  public static final int zeroResultsPlaceholderDescription = 2131363933;

  public static final int zeroResultsPlaceholderImage = 2131363934;

  public static final int zeroResultsPlaceholderSubtitle = 2131363935;

  public static final int zeroResultsPlaceholderTitle = 2131363936;
}
