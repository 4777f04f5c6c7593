/*
 * Holds integer identifiers for the listing feature's layout resources, from the activity and
 * fragment screens down to placeholders, stories and widgets. Each is a static final int set from
 * a literal, so the Java compiler copies the number into any class that reads it. A changed value
 * therefore reaches only callers that are recompiled.
 */
package by.zalrezo.re.listing;

public final class R$layout {
  public static final int activity_listing = 2131558430;

  public static final int fragment_listing_content = 2131558848;

  public static final int view_advert_placeholder = 2131559192;

  public static final int view_categories_navigator = 2131559203;

  public static final int view_chips_placeholder = 2131559204;

  public static final int view_filter_chips_home_page = 2131559212;

  public static final int view_listing_categories_navigator = 2131559218;

  public static final int view_listing_content = 2131559219;

  public static final int view_listing_content_placeholder = 2131559220;

  public static final int view_listing_placeholder = 2131559221;

  public static final int view_listing_title = 2131559222;

  public static final int view_map_section_widget = 2131559223;

  public static final int view_multiregion_widget = 2131559224;

  public static final int view_multiregion_widget_item = 2131559225;

  public static final int view_split_tabs = 2131559232;

  public static final int view_stories = 2131559233;

  public static final int view_story = 2131559234;

  public static final int view_zeroresults_placeholder = 2131559237;
}
