/*
 * Holds one integer resource id, read through Resources.getInteger rather than used as the number
 * itself.
 */
package by.zalrezo.resources;

public final class R$integer {
    public static final int edit_text_bindtag = 2131427344;
}
