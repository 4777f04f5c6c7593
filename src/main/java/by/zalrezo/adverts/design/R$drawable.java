/*
 * Integer drawable ids for the design module, one per named background; values rise in declaration
 * order from 2131231123 to 2131231148 with gaps.
 */
package by.zalrezo.adverts.design;

public final class R$drawable {
    public static final int bg_discount = 2131231123;
    public static final int bg_highlight_rectangle_rounded = 2131231124;
    public static final int bg_label_installment = 2131231125;
    public static final int bg_seen = 2131231140;
    public static final int bg_seen_label = 2131231141;
    public static final int bg_vip_rounded_6 = 2131231148;
}
