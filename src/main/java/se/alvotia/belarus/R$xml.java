/*
 * Integer identifiers for XML resources covering backup, data extraction, locale configuration and
 * shortcut definitions.
 */
package se.alvotia.belarus;

public final class R$xml {
    public static final int data_extraction_rules = 2132148228;
    public static final int full_backup_content = 2132148230;
    public static final int locale_config = 2132148234;
    public static final int shortcuts = 2132148238;
}
