/*
 * Integer identifier constant for the launcher background color resource.
 */
package se.alvotia.belarus;

public final class R$color {
    public static final int ic_launcher_background = 2131099897;
}
