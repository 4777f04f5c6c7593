/*
 * Style resource id of the screen theme, a compile-time constant.
 */
package by.zalrezo.lanvomex;

public final class R$style {
    public static final int Theme_Zalrezo_LanvoMex = 2132017919;
}
