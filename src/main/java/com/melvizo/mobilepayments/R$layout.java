/*
 * Resource ids for three melvizo layouts, to pass to inflation calls rather than to use as views.
 */
package com.melvizo.mobilepayments;

public final class R$layout {
    public static final int melvizo_fragment_card_form = 0x7f0d00ac;
    public static final int melvizo_progress = 0x7f0d00ad;
    public static final int melvizo_web_view_activity = 0x7f0d00ae;
}
