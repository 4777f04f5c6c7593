/*
 * Holds named int constants for drawables, each bound to one fixed value.
 */
package by.zalrezo.solranor;

public final class R$drawable {
   /**
    * Declared as a blank final and assigned in the static block, so it is not a compile-time
    * constant: callers read it from the field at run time instead of copying the value into their
    * own code.
    */
   public static final int solranor_bg_currency;
   public static final int solranor_bg_currency_normal = 2131230868;
   public static final int solranor_bg_gray_fill_circle = 2131230869;
   public static final int solranor_bg_gray_fill_green_outline_rectangle = 2131230870;
   public static final int solranor_bg_gray_rounded_rectangle = 2131230871;
   public static final int solranor_bg_green_fill_rectangle = 2131230872;
   public static final int solranor_bg_grey_alfa_fill_rounded_rectangle = 2131230873;
   public static final int solranor_bg_grey_fill_rounded_rectangle = 2131230874;
   public static final int solranor_bg_red_fill_rectangle = 2131230875;
   public static final int solranor_bg_red_fill_rounded_rectangle = 2131230876;
   public static final int solranor_bg_red_fill_rounded_rectangle_no_stroke = 2131230877;
   public static final int solranor_bg_red_stroke_rectangle = 2131230878;
   public static final int solranor_bg_white_circle = 2131230879;
   public static final int solranor_bg_yellow_fill_rounded_rectangle = 2131230880;
   public static final int solranor_edit_blocked_by_delivery = 2131230881;
   public static final int solranor_ic_add = 2131230882;
   public static final int solranor_ic_add_circle = 2131230883;
   public static final int solranor_ic_cross = 2131230884;
   public static final int solranor_ic_lock;
   public static final int solranor_ic_pin = 2131230886;
   /**
    * Declared last but holds the smallest value of the set; field order here has no effect on the
    * values.
    */
   public static final int solranor_bg_black_fill_oval = 2131230866;

   static {
      // Runs once when the class is initialized; each blank final must be assigned here exactly
      // once or the class will not compile.
      solranor_bg_currency = 2131230867;
      solranor_ic_lock = 2131230885;
   }
}
