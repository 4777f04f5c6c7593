/*
 * Maps layout names to int constants; the 31 fields cover the unbroken run from 2131558437 to
 * 2131558467, and each value is used once.
 */
package by.zalrezo.solranor;

public final class R$layout {
   /**
    * A blank final, assigned in the static block below, so callers read its value at run time.
    */
   public static final int solranor_activity_advert_insert;
   public static final int solranor_activity_categories;
   /**
    * One of three inline constants; 2131558439 fills the gap the static block leaves between
    * solranor_activity_categories (2131558438) and solranor_footer_info (2131558440).
    */
   public static final int solranor_error_blocked_by_delivery = 2131558439;
   public static final int solranor_footer_info;
   public static final int solranor_fragment_advert_insert;
   public static final int solranor_fragment_category;
   public static final int solranor_refusal_reason;
   public static final int solranor_view_account_title;
   /**
    * Inline at 2131558445, which fills the slot between solranor_view_account_title and
    * solranor_view_address.
    */
   public static final int solranor_view_add_phone = 2131558445;
   public static final int solranor_view_address;
   public static final int solranor_view_apply_button;
   public static final int solranor_view_category;
   public static final int solranor_view_category_entity;
   public static final int solranor_view_caution;
   public static final int solranor_view_checkbox;
   public static final int solranor_view_checkboxes;
   public static final int solranor_view_chips_condition;
   public static final int solranor_view_image;
   /**
    * Inline at 2131558455, between solranor_view_image and solranor_view_images; because the
    * constant is copied into callers, changing it means recompiling them.
    */
   public static final int solranor_view_image_add = 2131558455;
   public static final int solranor_view_images;
   public static final int solranor_view_input;
   public static final int solranor_view_location;
   public static final int solranor_view_phone;
   public static final int solranor_view_phones;
   public static final int solranor_view_popup_currency_item;
   public static final int solranor_view_price;
   public static final int solranor_view_select;
   public static final int solranor_view_select_external;
   public static final int solranor_view_suggestion;
   public static final int solranor_view_suggestions;
   public static final int solranor_view_textarea;

   static {
      // Assigns the 28 blank finals once, at class initialization; leaving one out or assigning it
      // twice stops the class from compiling.
      solranor_activity_advert_insert = 2131558437;
      solranor_activity_categories = 2131558438;
      solranor_footer_info = 2131558440;
      solranor_fragment_advert_insert = 2131558441;
      solranor_fragment_category = 2131558442;
      solranor_refusal_reason = 2131558443;
      solranor_view_account_title = 2131558444;
      solranor_view_address = 2131558446;
      solranor_view_apply_button = 2131558447;
      solranor_view_category = 2131558448;
      solranor_view_category_entity = 2131558449;
      solranor_view_caution = 2131558450;
      solranor_view_checkbox = 2131558451;
      solranor_view_checkboxes = 2131558452;
      solranor_view_chips_condition = 2131558453;
      solranor_view_image = 2131558454;
      solranor_view_images = 2131558456;
      solranor_view_input = 2131558457;
      solranor_view_location = 2131558458;
      solranor_view_phone = 2131558459;
      solranor_view_phones = 2131558460;
      solranor_view_popup_currency_item = 2131558461;
      solranor_view_price = 2131558462;
      solranor_view_select = 2131558463;
      solranor_view_select_external = 2131558464;
      solranor_view_suggestion = 2131558465;
      solranor_view_suggestions = 2131558466;
      solranor_view_textarea = 2131558467;
   }
}
