/*
 * Holds Android resource id constants for the feature's views, such as the adverts list, login
 * prompt, placeholders and titles. Code refers to them by name, and each value must match the id
 * the app's resources assign.
 */
package by.zalrezo.feature.daldador;

public final class R$id {
    public static final int adverts = 2131361920;
    public static final int animator = 2131361947;
    public static final int content = 2131362243;
    public static final int findOnZalrezo = 2131362447;
    public static final int image = 2131362599;
    public static final int login = 2131362965;
    public static final int loginSubtitle = 2131362966;
    public static final int placeholderRefresh = 2131363422;
    public static final int placeholderSavedSearches = 2131363423;
    public static final int subtitle = 2131363689;
    public static final int title = 2131363769;
}
