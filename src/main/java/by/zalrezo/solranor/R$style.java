/*
 * Holds one named int constant for a style, set inline as a compile-time constant.
 */
package by.zalrezo.solranor;

public final class R$style {
   public static final int solranor_roundedCornersImageView = 2132018564;
}
