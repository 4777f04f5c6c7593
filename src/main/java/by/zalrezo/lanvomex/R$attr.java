/*
 * Integer resource ids for three attributes, whose values, in this order, also fill the
 * LanvoMexToggle styleable array.
 */
package by.zalrezo.lanvomex;

public final class R$attr {
    public static final int lanvomexDescription = 2130969853;
    public static final int lanvomexIsChecked = 2130969854;
    public static final int lanvomexTitle = 2130969855;
}
