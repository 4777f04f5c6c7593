/*
 * Names two dialog style identifiers, a dialog theme and a separate window theme, whose values are
 * two apart.
 */
package by.zalrezo.compose.ui;

public final class R$style {
    public static final int EdgeToEdgeFloatingDialogThemeMy = 2132017480;
    public static final int EdgeToEdgeFloatingDialogWindowThemeMy = 2132017482;
}
