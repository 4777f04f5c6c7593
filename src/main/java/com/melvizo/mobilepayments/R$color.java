/*
 * Integer handles for the melvizo color resources. They are passed to Android resource lookups and
 * are not color values themselves.
 */
package com.melvizo.mobilepayments;

public final class R$color {
    /**
     * Values rise by one in name order from melvizo_error and must match the generated resource
     * table.
     */
    public static final int melvizo_error = 0x7f060043;
    public static final int melvizo_on_primary = 0x7f060044;
    public static final int melvizo_primary = 0x7f060045;
    public static final int melvizo_primary_dark = 0x7f060046;
    public static final int melvizo_primary_light = 0x7f060047;
    public static final int melvizo_secondary = 0x7f060048;
    public static final int melvizo_secondary_dark = 0x7f060049;
    public static final int melvizo_secondary_light = 0x7f06004a;
    public static final int melvizo_surface = 0x7f06004b;
    public static final int melvizo_text_on_secondary = 0x7f06004c;
}
