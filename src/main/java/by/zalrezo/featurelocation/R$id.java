/*
 * View id constants; container and recycler equal the filter package's values.
 */
package by.zalrezo.featurelocation;

public final class R$id {
    public static final int container = 2131362240;
    public static final int location_screen_container = 2131362964;
    public static final int recycler = 2131363489;
}
