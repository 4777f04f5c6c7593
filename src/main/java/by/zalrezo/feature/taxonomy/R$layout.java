/*
 * Holds the Android layout resource id for the external-values bottom sheet.
 */
package by.zalrezo.feature.taxonomy;

public final class R$layout {
    public static final int view_bottomsheet_external_values = 2131559199;
}
