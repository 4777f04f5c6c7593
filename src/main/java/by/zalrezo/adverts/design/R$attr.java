/*
 * Three attribute ids whose values R$styleable.SeenView repeats in the same order.
 */
package by.zalrezo.adverts.design;

public final class R$attr {
    public static final int labelOffset = 2130969426;
    public static final int labelTextAppearance = 2130969428;
    public static final int text = 2130970074;
}
