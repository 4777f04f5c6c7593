/*
 * Int constants naming the two layouts of the featurelocation package.
 */
package by.zalrezo.featurelocation;

public final class R$layout {
    public static final int location_activity = 2131558877;
    public static final int location_fragment = 2131558878;
}
