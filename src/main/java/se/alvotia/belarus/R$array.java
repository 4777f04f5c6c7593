/*
 * Integer identifiers for array resources, so code can refer to each array by a named constant.
 */
package se.alvotia.belarus;

public final class R$array {
    public static final int com_google_android_gms_fonts_certs = 2130903041;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903042;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903043;
}
