/*
 * Integer ids for four delivery widget layouts, so code can name a layout rather than repeat its
 * numeric value.
 */
package by.zalrezo.delivery;

public final class R$layout {
    public static final int base_delivery_widget_offer_owner = 2131558567;

    public static final int base_delivery_widget_offer_owner_active = 2131558568;

    public static final int base_delivery_widget_order_owner = 2131558569;

    public static final int base_delivery_widget_reserved = 2131558570;
}
