/*
 * Integer layout ids, one per named layout, with values that rise by exactly one from
 * ads_advert_big at 2131558469 to ads_delivery_safe_deal at 2131558479.
 */
package by.zalrezo.adverts;

public final class R$layout {
    public static final int ads_advert_big = 2131558469;
    public static final int ads_advert_image = 2131558470;
    public static final int ads_advert_mini = 2131558471;
    public static final int ads_advert_mini_special = 2131558472;
    public static final int ads_advert_price_view = 2131558473;
    public static final int ads_advert_re = 2131558474;
    public static final int ads_advert_services_big = 2131558475;
    public static final int ads_advert_services_vertical = 2131558476;
    public static final int ads_advert_vertical = 2131558477;
    public static final int ads_delivery = 2131558478;
    public static final int ads_delivery_safe_deal = 2131558479;
}
