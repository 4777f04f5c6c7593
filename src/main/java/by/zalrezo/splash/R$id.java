/*
 * Int resource identifiers for views in the splash layout, referenced by field name.
 */
package by.zalrezo.splash;

public final class R$id {
    public static final int animator = 2131361947;
    public static final int errorContainer = 2131362408;
    public static final int progress = 2131363465;
}
