/*
 * Resource id of the melvizo_scan_card_menu menu, for inflating it.
 */
package com.melvizo.mobilepayments;

public final class R$menu {
    public static final int melvizo_scan_card_menu = 0x7f0f0000;
}
