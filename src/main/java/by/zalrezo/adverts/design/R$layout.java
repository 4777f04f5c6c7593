/*
 * Integer layout ids for the design module; values rise in declaration order but with gaps, such
 * as 2131559191 to 2131559193, so no id can be computed from its neighbours.
 */
package by.zalrezo.adverts.design;

public final class R$layout {
    public static final int view_advert_header = 2131559188;
    public static final int view_advert_image = 2131559189;
    public static final int view_advert_mini_general_content = 2131559190;
    public static final int view_advert_mini_image = 2131559191;
    public static final int view_advert_vip = 2131559193;
    public static final int view_advert_vip_content = 2131559194;
    public static final int view_delivery = 2131559206;
    public static final int view_delivery_safe_deal = 2131559207;
    public static final int view_ecom_price = 2131559208;
    public static final int view_seen = 2131559231;
}
