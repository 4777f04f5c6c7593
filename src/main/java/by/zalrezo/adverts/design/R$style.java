/*
 * Two integer style ids, AdvertImageShape and TextAppearance_Zalrezo_Ribbon, read by name.
 */
package by.zalrezo.adverts.design;

public final class R$style {
    public static final int AdvertImageShape = 2132017152;
    public static final int TextAppearance_Zalrezo_Ribbon = 2132017820;
}
