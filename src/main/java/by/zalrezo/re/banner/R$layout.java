/*
 * Maps banner layout resource names to integer ids. All fifteen are blank finals set in the static
 * initializer, with consecutive values from 2131558552 to 2131558566.
 */
package by.zalrezo.re.banner;

public final class R$layout {
    /**
     * No field here has an initializer, so none is a constant expression; each is read at run time
     * after the static block has set it.
     */
    public static final int banner;
    public static final int banner_item;
    public static final int banner_item_zalrezo_native_big;
    public static final int banner_item_zalrezo_native_square;
    public static final int banner_item_zalrezo_native_super_big;
    public static final int banner_item_zalrezo_native_vertical;
    public static final int banner_item_slider;
    public static final int banner_item_sliders;
    public static final int banner_item_sliders_vertical;
    public static final int banner_zalrezo_native_big;
    public static final int banner_zalrezo_native_square;
    public static final int banner_zalrezo_native_super_big;
    public static final int banner_zalrezo_native_vertical;
    public static final int banner_slider;
    public static final int banner_slider_vertical;

    static {
        // Assignments follow declaration order, and each id is one more than the previous. For
        // example, banner_item_sliders_vertical is 2131558552 + 8 = 2131558560.
        banner = 2131558552;
        banner_item = 2131558553;
        banner_item_zalrezo_native_big = 2131558554;
        banner_item_zalrezo_native_square = 2131558555;
        banner_item_zalrezo_native_super_big = 2131558556;
        banner_item_zalrezo_native_vertical = 2131558557;
        banner_item_slider = 2131558558;
        banner_item_sliders = 2131558559;
        banner_item_sliders_vertical = 2131558560;
        banner_zalrezo_native_big = 2131558561;
        banner_zalrezo_native_square = 2131558562;
        banner_zalrezo_native_super_big = 2131558563;
        banner_zalrezo_native_vertical = 2131558564;
        banner_slider = 2131558565;
        banner_slider_vertical = 2131558566;
    }
}
