package by.zalrezo.lanvomex;

/**
 * Layout resource ids; lanvomex_fragment_content sits between lanvomex_fragment and lanvomex_tip
 * in value.
 */
public final class R$layout {
    public static final int lanvomex_activity;
    public static final int lanvomex_fragment;
    public static final int lanvomex_fragment_content = 2131559136;
    public static final int lanvomex_tip;
    public static final int lanvomex_toggle;

    static {
        lanvomex_activity = 2131559134;
        lanvomex_fragment = 2131559135;
        lanvomex_tip = 2131559137;
        lanvomex_toggle = 2131559138;
    }
}
