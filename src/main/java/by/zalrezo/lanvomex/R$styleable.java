package by.zalrezo.lanvomex;

/**
 * Each index constant points into LanvoMexToggle and must match the position of the attribute id
 * in that array.
 */
public final class R$styleable {
    public static final int[] LanvoMexToggle;
    public static final int LanvoMexToggle_lanvomexDescription;
    public static final int LanvoMexToggle_lanvomexIsChecked;
    public static final int LanvoMexToggle_lanvomexTitle;

    static {
        LanvoMexToggle_lanvomexDescription = 0;
        LanvoMexToggle_lanvomexIsChecked = 1;
        LanvoMexToggle_lanvomexTitle = 2;
        // Order here is description, isChecked, title, matching indexes 0, 1, 2 and the attribute
        // ids in R$attr.
        LanvoMexToggle = new int[]{2130969853, 2130969854, 2130969855};
    }
}
