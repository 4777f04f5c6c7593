/*
 * A single drawable resource id held as a compile-time constant.
 */
package by.zalrezo.lanvomex;

public final class R$drawable {
    public static final int lanvomex_bg_block = 2131232050;
}
