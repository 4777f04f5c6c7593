/*
 * Maps view identifier names to fixed int values. Four are set inline and the rest are assigned in
 * a static initializer. The inline fields are compile-time constants that callers copy into their
 * own code. The blank finals are read through the field at run time, so only those reach callers
 * without a recompile when a value changes. Any new field must either be initialized inline or be
 * given exactly one assignment in the static block.
 */
package by.zalrezo.solranor;

public final class R$id {
   /**
    * Blank finals like this one get their value from the static block below, and every one must be
    * assigned there exactly once.
    */
   public static final int addPhone;
   public static final int solranor_advert_insert_screen_container;
   public static final int solranor_categories_screen_container;
   public static final int animator;
   public static final int apply;
   /**
    * Set inline, and its value directly follows apply's: 2131361976 for apply, then 2131361977
    * here.
    */
   public static final int applyButtonContainer = 2131361977;
   public static final int blockedByDelivery;
   public static final int businessIcon;
   public static final int checkboxes;
   public static final int chips;
   public static final int conditionTip;
   public static final int container;
   public static final int content;
   public static final int counter;
   public static final int currency;
   public static final int currencyContainer;
   public static final int currencyDropDown;
   public static final int delete;
   public static final int description;
   public static final int divider;
   public static final int drag_and_drop_info;
   public static final int error;
   /**
    * The only field in the error group that is set inline; its neighbours error (2131362407) and
    * error_layout (2131362415) come from the static block.
    */
   public static final int error_label = 2131362414;
   public static final int error_layout;
   public static final int foregroundProgress;
   public static final int freeCheckbox;
   public static final int freeCheckboxDivider;
   public static final int icon;
   public static final int image;
   public static final int image_error_message;
   public static final int images;
   public static final int input;
   public static final int input_area;
   public static final int label;
   public static final int main_label;
   public static final int myOrders;
   public static final int pin;
   /**
    * Its value directly follows pin's (2131363417), but pin is assigned in the static block and
    * this field is set inline.
    */
   public static final int placeholder = 2131363418;
   public static final int price;
   public static final int priceWithCurrencyContainer;
   public static final int progress;
   public static final int recycler;
   public static final int regularPrice;
   public static final int regularPriceCurrency;
   public static final int regularPriceCurrencyContainer;
   public static final int regularPriceDropDown;
   public static final int regularPriceWithCurrencyContainer;
   public static final int retry;
   public static final int rightArrow;
   public static final int select;
   public static final int selectCategory;
   public static final int selectCheckbox;
   public static final int show_all_layout;
   public static final int show_all_text;
   public static final int sqrCurrency;
   public static final int sqrCurrencyContainer;
   public static final int sqrCurrencyDropDown;
   public static final int sqrPrice;
   public static final int sqrPriceWithCurrencyContainer;
   /**
    * Inline like placeholder, so a changed value here reaches only those callers that are
    * recompiled, since the constant is copied into them.
    */
   public static final int subtitle = 2131363689;
   public static final int success;
   public static final int suggestions;
   public static final int text;
   public static final int title;
   public static final int useragreement;

   static {
      // Assignments run in strictly ascending value order. None of them collides with the four
      // inline values, so every id in this class is distinct.
      addPhone = 2131361895;
      solranor_advert_insert_screen_container = 2131361900;
      solranor_categories_screen_container = 2131361901;
      animator = 2131361947;
      apply = 2131361976;
      blockedByDelivery = 2131362100;
      businessIcon = 2131362145;
      checkboxes = 2131362187;
      chips = 2131362191;
      conditionTip = 2131362235;
      container = 2131362240;
      content = 2131362243;
      counter = 2131362258;
      currency = 2131362266;
      currencyContainer = 2131362267;
      currencyDropDown = 2131362268;
      delete = 2131362289;
      description = 2131362304;
      divider = 2131362353;
      drag_and_drop_info = 2131362374;
      error = 2131362407;
      error_layout = 2131362415;
      foregroundProgress = 2131362472;
      freeCheckbox = 2131362476;
      freeCheckboxDivider = 2131362477;
      icon = 2131362585;
      image = 2131362599;
      image_error_message = 2131362609;
      images = 2131362612;
      input = 2131362625;
      input_area = 2131362630;
      label = 2131362906;
      main_label = 2131362971;
      myOrders = 2131363284;
      pin = 2131363417;
      price = 2131363443;
      priceWithCurrencyContainer = 2131363453;
      progress = 2131363465;
      recycler = 2131363489;
      regularPrice = 2131363492;
      regularPriceCurrency = 2131363493;
      regularPriceCurrencyContainer = 2131363494;
      regularPriceDropDown = 2131363495;
      regularPriceWithCurrencyContainer = 2131363496;
      retry = 2131363514;
      rightArrow = 2131363523;
      select = 2131363593;
      selectCategory = 2131363594;
      selectCheckbox = 2131363595;
      show_all_layout = 2131363619;
      show_all_text = 2131363620;
      sqrCurrency = 2131363659;
      sqrCurrencyContainer = 2131363660;
      sqrCurrencyDropDown = 2131363661;
      sqrPrice = 2131363662;
      sqrPriceWithCurrencyContainer = 2131363663;
      success = 2131363692;
      suggestions = 2131363698;
      text = 2131363736;
      title = 2131363769;
      useragreement = 2131363882;
   }
}
