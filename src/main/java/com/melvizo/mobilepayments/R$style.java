/*
 * Resource ids for melvizo themes and styles. Field order differs from value order, and
 * melvizo_Widget_MaterialDialog holds the lowest id, 0x7f140586.
 */
package com.melvizo.mobilepayments;

public final class R$style {
    public static final int melvizo_ShapeAppearance_LargeComponent = 0x7f140587;
    public static final int melvizo_ShapeAppearance_SmallComponent = 0x7f140588;
    public static final int melvizo_Theme = 0x7f140589;
    public static final int melvizo_ThemeOverlay_Widget_BottomDialog = 0x7f14058b;
    public static final int melvizo_Theme_Transparent = 0x7f14058a;
    public static final int melvizo_Widget_MaterialDialog = 0x7f140586;
}
