/*
 * Holds the resource id of melvizo_max_card_name_length, not its value.
 */
package com.melvizo.mobilepayments;

public final class R$integer {
    public static final int melvizo_max_card_name_length = 0x7f0b0003;
}
