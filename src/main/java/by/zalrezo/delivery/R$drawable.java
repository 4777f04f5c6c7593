/*
 * Integer ids for two drawable resources of the delivery package, so code can refer to them by
 * name.
 */
package by.zalrezo.delivery;

public final class R$drawable {
    public static final int base_delivery_bg_gray_outline = 2131231004;

    public static final int base_delivery_bg_light_orange_rounded = 2131231005;
}
