/*
 * Integer handles for melvizo dimension resources such as margins, corner sizes and minimum button
 * height. Each is a resource id, not a pixel or dp amount.
 */
package com.melvizo.mobilepayments;

public final class R$dimen {
    public static final int melvizo_default_margin = 0x7f07006e;
    public static final int melvizo_default_margin_big = 0x7f07006f;
    public static final int melvizo_default_margin_small = 0x7f070070;
    public static final int melvizo_large_component_corner_size = 0x7f070071;
    public static final int melvizo_min_btn_height = 0x7f070072;
    public static final int melvizo_small_component_corner_size = 0x7f070073;
}
