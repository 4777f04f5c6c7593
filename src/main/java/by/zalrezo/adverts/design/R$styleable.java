/*
 * Groups the three R$attr ids into SeenView; each index constant picks one, e.g. SeenView[2] is
 * R$attr.text, 2130970074.
 */
package by.zalrezo.adverts.design;

public final class R$styleable {
    public static final int[] SeenView = {2130969426, 2130969428, 2130970074};
    public static final int SeenView_labelOffset = 0;
    public static final int SeenView_labelTextAppearance = 1;
    public static final int SeenView_text = 2;
}
