/*
 * Integer identifiers for launcher icon mipmap resources: standard, foreground and round forms.
 */
package se.alvotia.belarus;

public final class R$mipmap {
    public static final int ic_launcher = 2131755009;
    public static final int ic_launcher_foreground = 2131755010;
    public static final int ic_launcher_round = 2131755011;
}
